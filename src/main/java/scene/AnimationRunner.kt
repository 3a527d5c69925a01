package scene

import android.animation.Animator

/** Runs a scene's animators and keeps the ones running. */
class AnimationRunner {
    @JvmField
    val currentAnimators = ArrayList<Animator>()
}
