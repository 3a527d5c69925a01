package svga

/** Told the outcome of an SVGA parse. */
typealias ParseCallback = app.svga2.EventHelper.ParseCompletion
