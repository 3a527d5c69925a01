package app.svga

import callback.ResultCallback
import com.opensource.svgaplayer.SVGAImageView

/** Loads the animation at [path] and plays it; [onLoaded] gets -1 and [onError] null on failure. */
fun SVGAImageView.loadAnimation(path: String?, onLoaded: ResultCallback? = null, onError: ResultCallback? = null) =
    SvgaHelper.loadAnimation(this, path, onLoaded, onError, 0)

/** Loads and plays the animation at [url] (an address or an asset path). */
fun SVGAImageView.loadUrl(url: String) = SvgaHelper.loadUrl(this, url)

/** Stops the animation and hides the view (none: nothing); [clear] also drops the frames shown. */
fun SVGAImageView?.reset(clear: Boolean = true) = SvgaHelper.reset(this, if (clear) 2 else 0)
