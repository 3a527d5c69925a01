/*
 * Observes bus events for a user profile page, with one observer instance per event kind chosen by
 * eventType. Team-removal and member-removal events reload user data only when they match this
 * page. Follow-state changes store the new flag and redraw the follow button. Any other eventType
 * casts the value as a profile update and refreshes item 0 of the view model.
 */
package app.factory

import androidx.lifecycle.Observer
import com.pridera.other.nimkit.EventYXMemberRemove
import com.pridera.other.nimkit.EventYXTeamRemove
import com.nw.nawa.voice.business.profile.adapter.profile.payload.PayloadUpdateProfile
import com.nw.nawa.voice.business.profile.event.EventFollowStateChange
import com.nw.nawa.voice.global.EventUpdateProfile

class FollowEventHandler(private val fragment: UserProfileFragment, private val eventType: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                val event = value as EventYXTeamRemove
                if (fragment.bio == event.data.id) {
                    fragment.observeUserData()
                }
            }
            1 -> {
                val event = value as EventYXMemberRemove
                // Both conditions must hold: the team id must equal bio, and the removed account
                // must equal the string form of userId.
                if (fragment.bio == event.data.tid && event.data.account == fragment.userId.toString()) {
                    fragment.observeUserData()
                }
            }
            2 -> {
                val event = value as EventFollowStateChange
                if (event.targetUid == fragment.userId) {
                    fragment.blocked = event.isFollow
                    fragment.updateFollowState()
                }
            }
            else -> {
                value as EventUpdateProfile
                fragment.getViewModel().notifyItemChanged(0, PayloadUpdateProfile())
            }
        }
    }
}
