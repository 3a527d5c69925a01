package app.room.share

/** A room share page that redraws when the share selection changes (EventObserver kind 23). */
interface RoomSharePage {
    fun onShareSelectChanged()
}
