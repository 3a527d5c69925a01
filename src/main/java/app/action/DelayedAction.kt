package app.action

import android.view.View
import app.room.share.RoomShareHelper
import app.share2.ShareTabAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity
import com.nw.nawa.voice.business.room.room_share.event.EventShareSelectChange

/**
 * R8's merged item-click listener: [kind] picks what a click on a row does. Other areas add their
 * kinds to the switch.
 * - 29: a row of a share tab's user list ([first] its adapter, [second] the ShareTabAdapter)
 *   selects or unselects the user: the tab adapter's callback gets (uid, selected) so every tab
 *   shows the change, the shared selection (keyed by uid) follows, and the change is posted.
 */
class DelayedAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : BaseQuickAdapter.OnItemClickListener<Any> {

    override fun onClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        when (kind) {
            29 -> {
                val item = adapter.items.getOrNull(position) as ShareUserEntity? ?: return
                item.isSelect = !item.isSelect
                (second as ShareTabAdapter).callback(item.uid, item.isSelect)
                val selected = RoomShareHelper.selectedUsers
                if (item.isSelect) {
                    if (selected.none { it.uid == item.uid }) selected.add(item)
                } else {
                    selected.removeIf { it.uid == item.uid }
                }
                LiveEventBus.get(EventShareSelectChange::class.java).post(EventShareSelectChange())
            }
            else -> throw IllegalStateException("DelayedAction kind $kind is not written")
        }
    }
}
