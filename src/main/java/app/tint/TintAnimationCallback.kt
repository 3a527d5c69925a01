package app.tint

import android.content.res.ColorStateList

/** Retints an animated icon from its owner's icon tint while the animation runs. */
class TintAnimationCallback(@JvmField val owner: Owner) {
    /** The view whose icon tint and drawable state the icon follows. */
    interface Owner {
        val iconTintList: ColorStateList?
        val currentState: IntArray
    }
}
