package factory

import adapter.GiftAdapterHolder
import app.voice.seat.RoomSeatController

/** Makes the room's seat adapter on first use (kind 1: for [target], a RoomSeatController). */
class SeatAdapterFactory(@JvmField val kind: Int, @JvmField val target: Any?) : () -> GiftAdapterHolder {
    override fun invoke(): GiftAdapterHolder = GiftAdapterHolder(target as RoomSeatController)
}
