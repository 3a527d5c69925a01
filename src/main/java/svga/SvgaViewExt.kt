package svga

import app.svga.SvgaHelper
import com.opensource.svgaplayer.SVGAImageView

/** Loads and plays the animation at [path]; nothing happens for a null view or an empty path. */
fun SVGAImageView?.loadAnimation(path: String?) {
    SvgaHelper.loadAnimation(this, path, null, null, 0)
}

/** Stops the animation, drops its frames and hides the view; nothing for a null view. */
fun SVGAImageView?.reset() {
    SvgaHelper.reset(this, 2)
}
