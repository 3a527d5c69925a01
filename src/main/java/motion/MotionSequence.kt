package motion

import android.animation.Animator

/**
 * A chain of view motions: when one motion ends, [nextAnimator] starts and [endListener] is told
 * that the previous one ended.
 */
class MotionSequence(@JvmField val nextAnimator: Animator, @JvmField val endListener: EndListener) {
    /** Told when a motion of the sequence ends. */
    fun interface EndListener {
        fun onEnd(animation: Animator)
    }
}
