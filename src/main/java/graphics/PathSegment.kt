package graphics

/** A segment of path data, under the name the interpolator code imports. */
typealias PathSegment = app.path.PathSegment
