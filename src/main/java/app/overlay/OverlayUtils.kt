package app.overlay

import android.view.View

/** Keeps an overlay view over the view it covers. */
object OverlayUtils {
    /** Whether ConstraintLayout is on the class path, so overlays can be constrained to their view. */
    @JvmField
    val constraintSupported: Boolean = runCatching {
        Class.forName("androidx.constraintlayout.widget.ConstraintLayout")
    }.isSuccess

    /** Makes [overlay] follow [target]'s position and size whenever the target is laid out. */
    @JvmStatic
    fun attach(overlay: View, target: View) {
        target.addOnLayoutChangeListener { v, left, top, right, bottom, _, _, _, _ ->
            overlay.x = left.toFloat()
            overlay.y = top.toFloat()
            val lp = overlay.layoutParams
            if (lp != null && (lp.width != right - left || lp.height != bottom - top)) {
                lp.width = right - left
                lp.height = bottom - top
                overlay.layoutParams = lp
            }
            overlay.visibility = v.visibility
        }
    }
}
