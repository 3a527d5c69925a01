/*
 * Reacts to room LiveData changes. With mKind 0, any change opens the apply panel and the value is
 * ignored. Otherwise the value must be an EventRoomRemoveApply, and its applyUid is dropped from
 * the apply list of the open dialog.
 */
package app.async.task

import androidx.lifecycle.Observer
import app.task.RoomViewBinding
import com.nw.nawa.voice.business.room.room_apply.event.EventRoomRemoveApply
import com.nw.nawa.voice.business.room.room_setting.entity.ApplyUpMicEntity
import dialog.mic.ApplyUpMicListDialog

class RoomEventObserver(
    private val mKind: Int,
    private val receiver: RoomViewBinding,
) : Observer<Any> {

    override fun onChanged(t: Any) {
        when (mKind) {
            0 -> receiver.showApplyPanel()

            else -> {
                val event = t as EventRoomRemoveApply
                // A null flag ends the call quietly, but a non-null flag of another type throws on
                // the cast.
                val popup = receiver.flag as ApplyUpMicListDialog? ?: return
                val apply = event.applyUid
                val adapter = popup.applyListAdapter
                if (popup.isShow()) {
                    // Only the first entry with a matching applyUid is removed, and only while
                    // the popup is showing.
                    adapter.items.firstOrNull { active -> (active as ApplyUpMicEntity).applyUid == apply }
                        ?.also(adapter::remove)
                }
            }
        }
    }
}
