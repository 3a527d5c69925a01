package app.roomdata

/** A panel of room data that redraws its list once new data is in (ResponseCallback kind 18). */
interface RoomDataPanel {
    fun refreshList()
}
