package app.seat

/** Holds the [seat] a posted action updates. */
interface RoomSeatHolder {
    val seat: RoomSeat<*>
}
