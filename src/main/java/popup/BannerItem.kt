package popup

import android.animation.AnimatorSet

/** One banner shown by the room's banner queue; [animatorSet] runs while it slides in and out. */
class BannerItem {
    @JvmField
    var animatorSet: AnimatorSet? = null
}
