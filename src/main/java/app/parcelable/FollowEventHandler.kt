package app.parcelable

import android.animation.Animator

/**
 * The end icon of a drop-down field. TouchDispatcher kind 0 tells it of each touch up on the field
 * and keeps [lastTouchTime] (the time of the last up, in ms) and [recentTouch] (whether the
 * previous up came within 300 ms of the one before it) up to date; AnimatorDispatcher kind 0
 * refreshes the icon's state when its fade-out ends and then starts [nextAnimator] (the fade-in).
 * The subclass decides what an up and a refresh do.
 */
abstract class FollowEventHandler {
    @JvmField
    var lastTouchTime = 0L

    @JvmField
    var recentTouch = false

    abstract val nextAnimator: Animator

    abstract fun handleTouchUp()

    abstract fun refreshState()
}
