package app.room.share

/** A room's share panel that a posted task can close (app.country.TaskRunnable kind 12). */
interface RoomSharePanel {
    /** Closes the panel, animated when [animate] is true. */
    fun close(animate: Boolean)
}
