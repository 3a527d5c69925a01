package app.svga2

/** An SVGA animation drawn with its dynamic texts and images. */
typealias DynamicSvgaDrawable = com.opensource.svgaplayer.SVGADrawable
