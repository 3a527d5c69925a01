package app.schedule

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

/** A scheduled timeout: its future and the flag set once it is cancelled. */
class TimeoutHandle(@JvmField val future: ScheduledFuture<*>) {
    @JvmField
    val cancelled = AtomicBoolean(false)
}
