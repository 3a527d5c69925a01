package anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/** Animations started on a view from several screens. */
object AnimUtil {
    /** Spins [view] around its centre without end (one turn a second); a new start replaces the last. */
    @JvmStatic
    fun startRotation(view: View?) {
        if (view == null) return
        val rotation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotation.duration = 1000L
        rotation.repeatCount = Animation.INFINITE
        rotation.interpolator = LinearInterpolator()
        view.startAnimation(rotation)
    }
}
