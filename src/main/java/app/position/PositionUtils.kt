package app.position

/** Positions of a looping banner: its adapter counts pages past the data's end. */
object PositionUtils {
    /** The data index shown at adapter [position] of a banner over [size] pages (0 for none). */
    @JvmStatic
    fun realPosition(position: Int, size: Int): Int = if (size <= 0) 0 else position % size
}
