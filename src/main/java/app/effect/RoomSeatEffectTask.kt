package app.effect

import app.voice.seat.RoomSeatController
import com.nw.nawa.voice.business.room.entity.SeatPayloadEntity
import com.nw.nawa.voice.business.room.event.EventRoomUpOrDownMic

/**
 * A seat effect run a moment after a seat changed, picked by kind. Kind 5: after someone took
 * ([event]'s seat has a user) the seat at [index], its headwear animation plays.
 */
class RoomSeatEffectTask(
    @JvmField val index: Int,
    @JvmField val kind: Int,
    @JvmField val controller: RoomSeatController,
    @JvmField val event: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            5 -> {
                val seat = (event as EventRoomUpOrDownMic).seatItemEntity
                if (seat.uid > 0) {
                    controller.notifySeatChanged(index, SeatPayloadEntity(SeatPayloadEntity.TYPE_SHOW_DYM_HEAD_WEAR))
                }
            }
        }
    }
}
