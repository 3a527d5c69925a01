package svgaplay

import app.svga.SvgaHelper
import app.svga2.SvgaResult
import callback.ResultCallback
import com.opensource.svgaplayer.SVGAImageView

/** Plays SVGA animations on a view, through SvgaHelper. */
object SvgaPlayer {
    /** Loads and plays the animation at [url]; see SvgaHelper.loadAnimation for the callbacks and flags. */
    @JvmStatic
    fun play(view: SVGAImageView?, url: String?, onLoaded: ResultCallback?, onError: ResultCallback?, flags: Int) =
        SvgaHelper.loadAnimation(view, url, onLoaded, onError, flags)

    /** Plays an animation already parsed; [onLoaded] is told when it ends. */
    @JvmStatic
    fun show(view: SVGAImageView?, video: SvgaResult, onLoaded: ResultCallback?) {
        if (view != null) SvgaHelper.showAnimation(view, video, onLoaded)
    }

}
