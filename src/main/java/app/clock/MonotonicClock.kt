package app.clock

import android.os.SystemClock

/** A clock that never goes back: the time since boot in ms. */
class MonotonicClock(@JvmField val kind: Int) {
    fun getTime(): Long = SystemClock.elapsedRealtime()
}
