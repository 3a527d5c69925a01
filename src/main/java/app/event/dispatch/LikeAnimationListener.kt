/*
 * Cleans up after a finished animation in one of three ways, chosen by which constructor built the
 * listener. Each constructor stores a mode plus an untyped container and callback, and
 * onAnimationEnd casts them back to the types that mode's constructor took.
 */
package app.event.dispatch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.dispatch.SwitchAction
import com.kaisengao.likeview.like.KsgLikeView

class LikeAnimationListener : AnimatorListenerAdapter {

    /**
     * Animation mode identifier
     * 0: resets the layer type, then removes the view
     * 1: removes the view
     * 2: Animation via KsgLikeView
     */
    val mode: Int

    /**
     * Dependent objects, may be a FrameLayout or an AnimatorSet
     */
    val container: Any

    /**
     * View being animated
     */
    var view: View?

    /**
     * Listener object, may be a SwitchAction or a KsgLikeView
     */
    val callback: Any

    /**
     * This constructor has the same parameter types as the next one, and only the argument order
     * picks mode 1 over mode 0.
     */
    constructor(container: FrameLayout, view: View, callback: SwitchAction) {
        mode = 1
        this.container = container
        this.view = view
        this.callback = callback
    }

    constructor(view: View, container: FrameLayout, callback: SwitchAction) {
        mode = 0
        this.view = view
        this.container = container
        this.callback = callback
    }

    /**
     * The AnimatorSet is added to callback.f here and removed in onAnimationEnd, so the two calls
     * pair up for every listener built this way.
     */
    constructor(callback: KsgLikeView, view: AppCompatImageView, container: AnimatorSet) {
        mode = 2
        this.callback = callback
        this.view = view
        this.container = container
        callback.f.add(container)
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                super.onAnimationEnd(animation)
                // view is non-null here because only the mode 2 branch clears it.
                view!!.setLayerType(View.LAYER_TYPE_NONE, null)
                (container as FrameLayout).removeView(view)
                (callback as SwitchAction).invoke()
            }
            1 -> {
                super.onAnimationEnd(animation)
                (container as FrameLayout).removeView(view)
                (callback as SwitchAction).invoke()
            }
            else -> {
                super.onAnimationEnd(animation)
                val likeView: KsgLikeView = callback as KsgLikeView
                likeView.removeView(view as AppCompatImageView)
                likeView.f.remove(container as AnimatorSet)
                // Clearing the reference means this listener no longer holds the removed image
                // view.
                view = null
            }
        }
    }
}
