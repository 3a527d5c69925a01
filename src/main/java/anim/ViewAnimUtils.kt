package anim

import android.view.View

/** Stops what animates a view: its view-property animation and any attached animation. */
object ViewAnimUtils {
    /** [flags] is kept for the callers; every stop cancels both kinds of animation. */
    @JvmStatic
    fun stop(view: View?, flags: Int) {
        if (view == null) return
        view.animate().cancel()
        view.clearAnimation()
    }
}
