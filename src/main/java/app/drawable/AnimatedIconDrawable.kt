package app.drawable

import android.graphics.drawable.Drawable
import app.tint.TintAnimationCallback

/** An animated icon: the callbacks that retint it while its animation runs. */
abstract class AnimatedIconDrawable : Drawable() {
    @JvmField
    val animationCallbacks = ArrayList<TintAnimationCallback>()
}
