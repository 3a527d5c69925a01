// Stand-in for Firebase measurement internals (not available here): the engagement time of the
// current session, counted while the app is in the foreground.
package analytics

class SessionTimer(@JvmField val timer: ScheduledTimer) {
    @JvmField
    var startedAt = 0L

    @JvmField
    var engagedMillis = 0L

    fun start(now: Long) {
        startedAt = now
    }

    /** Adds the time since [start] up to [elapsedTime]; returns whether any was counted. */
    fun stop(elapsedTime: Long, force: Boolean, report: Boolean): Boolean {
        if (startedAt == 0L && !force) return false
        if (startedAt != 0L) engagedMillis += (elapsedTime - startedAt).coerceAtLeast(0L)
        startedAt = 0L
        return true
    }
}
