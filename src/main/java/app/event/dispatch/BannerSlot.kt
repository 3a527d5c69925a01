package app.event.dispatch

import android.animation.AnimatorSet

/**
 * One of the six rows of the room's flying text banners (ui.banner.BannerQueue): the animation of
 * the banner it shows (a slot is free while that is null or finished), and the top margins (dp) a
 * banner may take, one picked at random per banner.
 */
class BannerSlot {
    @JvmField var animatorSet: AnimatorSet? = null

    /** Six rows 40 dp apart, from the top of the banner area. */
    @JvmField val bannerPositions = floatArrayOf(0f, 40f, 80f, 120f, 160f, 200f)
}
