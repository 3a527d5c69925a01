package app.text

import android.view.View
import com.opensource.svgaplayer.SVGAImageView

/**
 * The home page's sign-in lamp: its SVGA view, played while the page shows and playback is not
 * paused. [active] is set once the view is bound; the sign dialog hands its result back through
 * [performAction].
 */
class DirectionalityHeuristic {
    /** The lamp's SVGA view. */
    @JvmField
    var view: Any? = null

    @JvmField
    var active = false

    /** 1 shows and plays the lamp, any other state stops it. */
    fun update(state: Int) {
        val svga = view as SVGAImageView? ?: return
        if (state == 1) {
            svga.visibility = View.VISIBLE
            svga.startAnimation()
        } else {
            svga.stopAnimation()
        }
    }

    /** An action from the sign dialog, as a lamp state (1 after signing in: the lamp plays). */
    fun performAction(action: Int) {
        update(action)
    }
}
