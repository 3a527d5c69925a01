// Stand-in for Firebase measurement internals (not available here): follows the app going to the
// background and back (TaskRunnable 16 handles the background event) on the measurement worker.
package analytics

import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

class LifecycleTracker(@JvmField val service: AnalyticsService) {
    /** The stored preferences the tracker writes. */
    class Preferences {
        @JvmField
        val inBackground = AtomicBoolean(false)
    }

    /** Logs the app's own events ("_ab": app backgrounded). */
    class EventLog {
        @JvmField
        val logged = ArrayList<String>()

        fun logEvent(timestamp: Long, params: Bundle, origin: String, name: String) {
            synchronized(logged) { logged.add("$origin:$name@$timestamp") }
        }

        /** Logs a user property ([name] set to [value]). */
        fun recordUserProperty(timestamp: Long, value: Any?, origin: String, name: String) {
            synchronized(logged) { logged.add("$origin:$name=$value@$timestamp") }
        }
    }

    @JvmField
    val sessionTimer = SessionTimer(ScheduledTimer { })

    @JvmField
    var backgrounded = false

    private val preferences = Preferences()
    private val eventLog = EventLog()

    fun checkThread() = service.checkThread()

    fun logger(): AnalyticsLogger = service.logger

    fun preferences(): Preferences = preferences

    fun events(): EventLog = eventLog
}
