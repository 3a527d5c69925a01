package app.clock

/** A clock: kind 4 reads the wall clock, any other kind the time since boot (both in ms). */
class TimeProvider(@JvmField val kind: Int) {
    fun getTime(): Long = if (kind == 4) System.currentTimeMillis() else System.nanoTime() / 1_000_000L
}
