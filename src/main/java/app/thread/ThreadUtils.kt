package app.thread

import java.util.concurrent.TimeUnit

/** Timing helpers of the HTTP client settings. */
object ThreadUtils {
    /** The duration in milliseconds; refuses negative, too large, or non-zero durations under 1 ms. */
    @JvmStatic
    fun toMillis(duration: Long, unit: TimeUnit): Int {
        require(duration >= 0L) { "timeout < 0" }
        val millis = unit.toMillis(duration)
        require(millis <= Int.MAX_VALUE) { "timeout too large." }
        require(millis != 0L || duration <= 0L) { "timeout too small." }
        return millis.toInt()
    }
}
