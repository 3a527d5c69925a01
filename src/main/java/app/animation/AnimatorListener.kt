/*
 * Routes animator callbacks to one of several behaviours chosen by an integer kind, with owner and
 * target cast to whatever that kind expects. A mismatched kind and object fail only when the
 * callback fires, as a ClassCastException. Kind 4 pairs start and end: onAnimationStart records
 * the animator with the runner and onAnimationEnd removes it again. Android's Animator.cancel also
 * delivers onAnimationEnd, so cancelled animators are removed as well.
 */
package app.animation

import callback.Callback
import motion.MotionSequence
import params.ParamMap
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.d0_2
import app.parcelable.AnimatorDispatcher
import com.nw.nawa.voice.business.main.MainActivity
import scene.AnimationRunner

class AnimatorListener(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val target: Any?
) : AnimatorListenerAdapter() {

    /**
     * Same object with the arguments in view-first order; BannerAnimator builds its kind 0
     * listener this way.
     */
    constructor(target: View, owner: Any?, kind: Int) : this(kind, owner, target)

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                // Kind 0 sets the view's layer back to type 0 (none) before running the owner
                // callback, which undoes the hardware layer BannerAnimator sets at start.
                super.onAnimationEnd(animation)
                (target as View).setLayerType(0, null)
                (owner as Callback).invoke()
                return
            }

            1 -> {
                (target as View).animate().setListener(null)
                val sequence = owner as MotionSequence
                sequence.nextAnimator.start()
                sequence.endListener.onEnd(animation)
                return
            }

            // Kind 2 adapts a framework Animator to the androidx ViewPropertyAnimatorListener and
            // passes the view instead of the animator, as the start and cancel cases also do.
            2 -> {
                (owner as ViewPropertyAnimatorListener).onAnimationEnd(target as View)
                return
            }

            3 -> {
                (owner as WindowInsetsAnimationCompat).setFraction(1.0f)
                d0_2.i(target as View, owner)
                return
            }

            4 -> {
                (target as ParamMap<Any?, Any?>).remove(animation)
                (owner as AnimationRunner).currentAnimators.remove(animation)
                return
            }

            else -> {
                // Any other kind treats the target as a ConstraintLayout and schedules its exit.
                // After a 5000 ms delay it fades from alpha 1 to 0 and moves up by its own height
                // over 500 ms, so a 120 px layout ends at translationY -120. The set is kept on
                // the activity as exitAnimator.
                super.onAnimationEnd(animation)
                val layout = target as ConstraintLayout
                layout.setLayerType(0, null)
                val activity = owner as MainActivity

                layout.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                layout.visibility = View.VISIBLE
                val alphaAnimator = ObjectAnimator.ofFloat(layout, View.ALPHA, 1.0f, 0.0f)
                val translateAnimator = ObjectAnimator.ofFloat(layout, View.TRANSLATION_Y, 0.0f, -layout.height.toFloat())
                AnimatorSet().apply {
                    this.startDelay = 5000L
                    this.duration = 500L
                    this.addListener(AnimatorDispatcher(4, layout))
                    playTogether(alphaAnimator, translateAnimator)
                    start()
                }.also { set: AnimatorSet ->
                    activity.exitAnimator = set
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            2 -> {
                (owner as ViewPropertyAnimatorListener).onAnimationStart(target as View)
            }

            4 -> {
                (owner as AnimationRunner).currentAnimators.add(animation)
            }

            else -> {
                super.onAnimationStart(animation)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            2 -> {
                (owner as ViewPropertyAnimatorListener).onAnimationCancel(target as View)
            }

            else -> {
                super.onAnimationCancel(animation)
            }
        }
    }
}
