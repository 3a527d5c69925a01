package popup

import android.animation.AnimatorSet

/** One effect shown by the room's effect queue; [animatorSet] runs while it plays. */
class EffectItem {
    @JvmField
    var animatorSet: AnimatorSet? = null
}
