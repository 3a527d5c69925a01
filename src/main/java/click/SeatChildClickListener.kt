package click

import android.view.View
import app.voice.seat.RoomSeatController
import com.chad.library.adapter4.BaseQuickAdapter
import seat.ui.SeatUIEntity

/**
 * Clicks on a child view of a seat row. Kind 8: the seat's click view of the room's seat list
 * ([target] the RoomSeatController), handled as a click on that seat.
 */
class SeatChildClickListener(@JvmField val kind: Int, @JvmField val target: Any?) :
    BaseQuickAdapter.OnItemChildClickListener<SeatUIEntity> {

    override fun onItemClick(adapter: BaseQuickAdapter<SeatUIEntity, *>, view: View, position: Int) {
        when (kind) {
            8 -> {
                val seat = adapter.getItem(position) ?: return
                (target as RoomSeatController).onSeatClicked(seat.position)
            }
        }
    }
}
