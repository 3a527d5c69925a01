/*
 * Runs one deferred action chosen by kind. target is cast to the type that branch expects and
 * argument is handed to it. The constructor fixes all three values, and run dispatches on kind
 * each time it is called. A target of the wrong type for its kind throws ClassCastException.
 * Branches cover banner paging, a picker title, a reward gift animation, refreshing a search page,
 * closing session surfaces on error code 5 and a side sheet state. Any kind other than 0 to 7 is
 * treated as a side sheet state.
 */
package app.dialogs

import A.W_2
import A.l_2
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import app.createroom.BasePicker
import app.misc.ReferrerGiftHandler
import app.holder.FragmentHolder
import app.reward.AnimationEndListener
import app.reward.ChildAnimationStarter
import search.SearchFragment
import app.adapter.PlaceholderAdapter
import app.room.event.VoiceRoomFragment
import com.google.android.material.sidesheet.SideSheetBehavior
import com.netease.nimlib.report.u_2
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.search.entity.PayloadReqSearch
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity
import com.nw.nawa.voice.weight.rewardlayout.RewardLayout
import com.zhpan.bannerview.BannerViewPager
import app.room2.s0

class DeferredAction2
    (
    private val target: Any,
    private val argument: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val pager = target as BannerViewPager<*>
                val position = argument
                // Negative positions are clamped to 0, so -1 shows the first page. Positions past
                // the end are passed through unchanged.
                pager.setCurrentItem(if (position < 0) 0 else position, false)

            }
            1 -> {
                val picker = target as BasePicker
                val textRes = argument
                // In this branch argument is a string resource id.
                picker.tvTitle.setText(textRes)
            }
            2 -> {
                u_2.e(target as u_2, argument)
            }
            3 -> {
                val listener = target as i0.b_2
                val value = argument
                listener.g(value)
            }
            4 -> {
                val layout = target as RewardLayout
                val position = argument
                var giftItem: View? = null
                // argument is a child index of the RewardLayout, and that child must be a
                // ViewGroup or the cast fails.
                val group = layout.getChildAt(position) as ViewGroup
                var index = 0
                // the last enabled child is the one to animate
                while (index < group.childCount) {
                    if (group.getChildAt(index).isEnabled) {
                        giftItem = group.getChildAt(index)
                    }
                    index++
                }
                if (giftItem != null) {
                    // Disabling the item keeps the loop above from choosing it again, so a later
                    // run of this kind picks another enabled child.
                    giftItem.isEnabled = false
                    // With no listener the item is still disabled, but no animation is set up.
                    if (layout.listener != null) {
                        val gift = giftItem.tag as ReceiveGiftEntity
                        // The activity is reached through listener, holder and fragment, and every
                        // cast in that chain must hold before the animation can load.
                        val holder = (layout.listener as ReferrerGiftHandler).data as FragmentHolder
                        val activity = (holder.fragment as VoiceRoomFragment).activity
                        layout.enlargeAnimation = AnimationUtils.loadAnimation(
                            activity,
                            R.anim.gift_enlarge2
                        ) as AnimationSet
                        // fillAfter keeps the enlarged end state once the animation finishes.
                        layout.enlargeAnimation.fillAfter = true
                        layout.enlargeAnimation.setAnimationListener(AnimationEndListener(1, layout, giftItem))
                        val starter: Runnable = ChildAnimationStarter(layout, giftItem, 0)
                        // The start is posted to the layout, so it runs on a later pass of the UI
                        // thread, after the end listener is attached.
                        layout.post(starter)
                    }
                }
            }
            5 -> {
                val fragment = target as SearchFragment
                // argument is the page to refresh. That page is notified with the current query as
                // payload, and search focus is cleared afterwards.
                val position = argument
                (fragment.pagerAdapter as PlaceholderAdapter).notifyItemChanged(
                    position,
                    PayloadReqSearch(fragment.query)
                )
                fragment.clearSearchFocus()

            }
            6 -> {
                val listener = target as l_2
                val value = argument
                listener.a(value)
            }
            7 -> {
                val errorCode = argument
                @Suppress("UNCHECKED_CAST")
                val sessions = target as LinkedHashSet<s0>
                for (session in sessions) {
                    // Only error code 5 acts; any other code loops over the sessions with no
                    // effect.
                    if (errorCode == 5) {
                        // Each session is handled under its own lock on session.p, so the m() and
                        // q checks and the surface loop run as one step.
                        synchronized(session.p) {
                            if (session.m() && session.q != null) {
                                session.l(
                                    "Close DeferrableSurfaces for CameraDevice error."
                                )
                                for (surface in session.q) {
                                    (surface as W_2).a()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val behavior = target as SideSheetBehavior<View>
                val state = argument
                // Settles the sheet at the state (moving its view when it is laid out).
                behavior.setState(state)

            }
        }
    }
}
