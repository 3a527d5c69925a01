/*
 * Routes taps on the profile page's buttons by eventType: following list, room join, nickname
 * copy, bus posts for entering a room or opening chat, back navigation, follow toggling and a
 * vehicle preview. Each listener instance serves one button kind. Every branch reads what it needs
 * from the fragment at tap time, so the listener keeps no state of its own.
 */
package app.factory

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventEnterRoom
import com.nw.nawa.voice.global.EventGo2Chat
import app.util.ResourceUtils
import app.util.ToastUtils
import app.session.UserSession
import app.dispatch5.FollowTab
import app.room.callback.VoiceRoomManager
import app.room.userlist.FollowToggleAction
import uiutil.UiUtils
import app.heartbeat.ErrorCallback
import com.nw.nawa.voice.R

class ProfileActionClickListener(private val fragment: UserProfileFragment, private val eventType: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Maps styleMode 1 to 6 onto one of six vehicle videos. Any other value, such as 0 or 7,
        // keeps the default, which is the same URL as style 1.
        fun vehicleUrl(): String {
            val intValue = fragment.styleMode
            var str = "https://cdn.example/assert/vap/svip_vehicle_1.mp4"
            when (intValue) {
                1 -> {
                    str = "https://cdn.example/assert/vap/svip_vehicle_1.mp4"
                }
                2 -> {
                    str = "https://cdn.example/assert/vap/svip_vehicle_2.mp4"
                }
                3 -> {
                    str = "https://cdn.example/assert/vap/svip_vehicle_3.mp4"
                }
                4 -> {
                    str = "https://cdn.example/assert/vap/svip_vehicle_4.mp4"
                }
                5 -> {
                    str = "https://cdn.example/assert/vap/svip_vehicle_5.mp4"
                }
                6 -> {
                    str = "https://cdn.example/assert/vap/svip_vehicle_6.mp4"
                }
            }
            return str
        }
        when (eventType) {
            0 -> {
                // The following list opens only for the session's own user; a tap on someone
                // else's profile does nothing.
                if (UserSession.isSelf(fragment.userId)) {
                    fragment.start(FollowTab())
                }
            }
            1 -> {
                VoiceRoomManager.joinRoom(fragment, fragment.tabIndex, source = 4, tgUid = fragment.userId)
            }
            2 -> {
                ResourceUtils.copyText(fragment.nickname)
                ToastUtils.show(R.string.copied)
            }
            3 -> {
                LiveEventBus.get(EventEnterRoom::class.java).post(
                    EventEnterRoom(
                        fragment.userId
                    )
                )
            }
            4 -> {
                LiveEventBus.get(EventGo2Chat::class.java).post(EventGo2Chat(fragment.userId))
            }
            5 -> {
                fragment.pop()
            }
            6 -> {
                val following = fragment.blocked
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val userId = fragment.userId
                // The flag is flipped before it is passed on. A followed user (true) passes false
                // to the action and 2 to likeUser; an unfollowed one passes true and 1.
                val action = FollowToggleAction(fragment, !following, 1)
                val i = if (following) 2 else 1
                UiUtils.likeUser(viewLifecycleOwner, userId, i, action)
            }
            else -> {
                // Any eventType above 6, or a negative one, opens the full-screen preview with the
                // URL chosen by vehicleUrl.
                ErrorCallback.showFullScreenPreview(5, null, vehicleUrl())
            }
        }
    }
}
