package androidx.core.view

import android.view.View

/**
 * The end of a window insets animation, told down a view tree (the app's own helper, under the
 * name its callers import). From API 30 the platform tells each view's callback itself; the
 * callbacks that androidx keeps for older releases are private to androidx, which tells them when
 * it finishes the animation, so nothing is left to do here.
 */
object d0_2 {
    @JvmStatic
    fun i(view: View, animation: WindowInsetsAnimationCompat) {
    }
}
