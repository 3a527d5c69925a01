package app.effect

import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView

/** Starts the looping effect an image view shows (the main screen's gather card glow). */
object ViewEffects {

    /** Shows [view] and starts its drawable when that drawable animates (a GIF, WebP or animation list). */
    @JvmStatic
    fun start(view: ImageView) {
        view.visibility = View.VISIBLE
        (view.drawable as? Animatable)?.start()
    }
}
