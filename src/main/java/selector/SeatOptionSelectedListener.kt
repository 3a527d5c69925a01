package selector

import app.voice.seat.RoomSeatController
import callback.ResultCallback
import com.nw.nawa.voice.business.room.entity.OptionEntity
import seat.ui.SeatUIEntity

/** The option chosen from a seat's menu: carried out by the seat controller on that seat's user. */
class SeatOptionSelectedListener(
    @JvmField val controller: RoomSeatController,
    @JvmField val position: Int,
    @JvmField val uid: Int,
    @JvmField val seat: SeatUIEntity,
) : ResultCallback {
    override fun invoke(p1: Any?): Any? {
        val option = p1 as OptionEntity? ?: return Unit
        controller.onOptionSelected(option, position, uid, seat.name)
        return Unit
    }
}
