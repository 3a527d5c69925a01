package app.seat

/** A seat whose [state] posted actions check before they update or reset it. */
interface RoomSeat<T> {
    val state: Int

    fun update(force: Boolean)

    fun reset()
}
