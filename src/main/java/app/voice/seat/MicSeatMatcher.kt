package app.voice.seat

import callback.ResultCallback
import com.nw.nawa.voice.business.room.event.EventRoomUpOrDownMic
import seat.ui.SeatUIEntity

/** Tells whether a seat is the one that [event] moves a user onto or off. */
class MicSeatMatcher(private val event: EventRoomUpOrDownMic, private val kind: Int) : ResultCallback {
    override fun invoke(item: Any?): Any? = (item as SeatUIEntity).position == event.seatItemEntity.position
}
