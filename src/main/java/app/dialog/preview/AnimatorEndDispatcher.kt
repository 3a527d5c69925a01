/*
 * Routes one Animator.AnimatorListener to several targets, picked by the kind code, with ref cast
 * to whatever that kind expects. Kind 0 dismisses an EnterEffectPreviewDialog on end. Kind 1 logs
 * and runs an ActionRunnable on end. Kind 2 passes start, cancel and end to an SVGAImageView held
 * weakly, and any other kind calls ref as an optional function on cancel and end. If ref doesn't
 * match its kind, a ClassCastException is thrown when the event arrives, not at construction.
 */
package app.dialog.preview

import android.animation.Animator
import app.config.ConfigHolder
import app.task.ActionRunnable
import com.opensource.svgaplayer.SVGAImageView
import java.lang.ref.WeakReference

class AnimatorEndDispatcher(private val kind: Int, var ref: Any?) : Animator.AnimatorListener {

    /**
     * Kind 3 with a null ref does nothing on cancel or end until ref, which is mutable, is set to
     * a function.
     */
    constructor() : this(3, null)

    /**
     * Because the view is held weakly, every kind 2 event becomes a no-op once the view is
     * collected.
     */
    constructor(view: SVGAImageView) : this(2, WeakReference(view))

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> return
            1 -> {}
            // The view's animating flag is set true on start and false on cancel.
            2 -> (ref as WeakReference<*>).get()?.let { it as SVGAImageView }?.isAnimating = false
            else -> {
                val callback = ref as (() -> Unit)?
                if (callback != null) {
                    callback()
                }
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                (ref as EnterEffectPreviewDialog).dismiss()
            }
            1 -> {
                ConfigHolder.debug("ScreenFlashView", "ScreenFlash#apply: onAnimationEnd")

                (ref as ActionRunnable).run()
            }
            2 -> (ref as WeakReference<*>).get()?.let { (it as SVGAImageView).onAnimationEnd() }
            else -> {
                val callback = ref as (() -> Unit)?
                if (callback != null) {
                    callback()
                }
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            1 -> {}
            2 -> (ref as WeakReference<*>).get()?.let { it as SVGAImageView }?.callback
            else -> return
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            1 -> {}
            2 -> (ref as WeakReference<*>).get()?.let { it as SVGAImageView }?.isAnimating = true
            else -> return
        }
    }

    private fun onEndEmpty(animation: Animator) {
    }

    private fun onCancelEmpty(animation: Animator) {
    }

    private fun onStartEmpty(animation: Animator) {
    }
}
