/*
 * Reloads the first page of the room member list when a member-change event arrives, but only
 * while the shared page counter is still 1, so pages already loaded further down are not reset.
 */
package app.room.level

import androidx.lifecycle.Observer
import app.room.callback.VoiceRoomManager
import app.task.RoomViewBinding
import com.nw.nawa.voice.manager.socketio.EventRoomMemberChange

class MemberChangeObserver(
    private val adapter: MemberListDelegate,
    private val binding: RoomViewBinding,
    private val memberAdapter: MemberListAdapter,
) : Observer<EventRoomMemberChange> {
    override fun onChanged(it: EventRoomMemberChange) {
        if (VoiceRoomManager.giftPageNo == 1) {
            adapter.loadMembers(binding,memberAdapter,true)
        }
    }

}
