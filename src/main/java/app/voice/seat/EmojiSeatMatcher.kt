package app.voice.seat

import callback.ResultCallback
import com.nw.nawa.voice.business.room.seat.event.EventRoomShowEmoji
import seat.ui.SeatUIEntity

/** Tells whether a seat is the one whose user sent the emoji of [event]. */
class EmojiSeatMatcher(private val event: EventRoomShowEmoji, private val kind: Int) : ResultCallback {
    override fun invoke(item: Any?): Any? = (item as SeatUIEntity).uid == event.uid
}
