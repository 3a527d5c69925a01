package svga

/** A parsed SVGA animation. */
typealias VideoItem = app.svga2.SvgaResult
