/*
 * Removes the given view from its parent once an animation ends; a view that has no parent is left
 * alone, and a failed removal is only logged.
 */
package app.animation3

import app.common.Logger2

class ViewRemovalListener(private val view: android.view.View) : android.animation.AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: android.animation.Animator, isReverse: Boolean) {
        super.onAnimationEnd(animation, isReverse)
        if (view.parent != null) {
            try {
                (view.parent as android.view.ViewGroup).removeView(view)
            } catch (e: Exception) {
                Logger2.error(e)
            }
        }
    }
}
