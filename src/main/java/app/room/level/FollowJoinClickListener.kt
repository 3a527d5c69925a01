package app.room.level

import android.view.View
import app.adapter.BaseBindingAdapter
import app.room.callback.RoomEventHandler

/**
 * The room level dialog's member tab, while the user is not a member: its follow button (kind 0)
 * follows the room and its join button (kind 1) joins it, through the room page's follow/join panel.
 */
class FollowJoinClickListener(@JvmField val adapter: MemberListAdapter, @JvmField val kind: Int) :
    BaseBindingAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseBindingAdapter, view: View, position: Int) {
        val panel = RoomEventHandler.roomVm?.infoPanel ?: return
        if (kind == 0) panel.fetchFollowState() else panel.requestJoinRoom()
    }
}
