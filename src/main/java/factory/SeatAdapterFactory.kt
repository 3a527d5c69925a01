package factory

import adapter.SeatListAdapter
import app.voice.seat.RoomSeatController

/** Makes the room's seat adapter on first use (kind 1: for [target], a RoomSeatController). */
class SeatAdapterFactory(@JvmField val kind: Int, @JvmField val target: Any?) : () -> SeatListAdapter {
    override fun invoke(): SeatListAdapter = SeatListAdapter(target as RoomSeatController)
}
