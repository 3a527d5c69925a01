// Stand-in for Firebase measurement internals (not available here): the measurement session of
// the app, kept in memory: when the app was last active, the session id and whether a new
// session is due. Its work runs on the measurement worker thread.
package analytics

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class SessionTracker(@JvmField val host: MeasurementHost, @JvmField val service: AnalyticsService) {
    /** The stored session values. */
    class Preferences {
        @JvmField val startNewSession = AtomicBoolean(false)
        @JvmField val lastActiveTime = AtomicLong(0L)
        @JvmField val sessionId = AtomicLong(0L)
        /** The first-open referrer ("ffr"), when one is known. */
        @JvmField val ffr = AtomicReference<String?>(null)
        /** A session times out after 30 minutes without activity. */
        @JvmField var sessionTimeoutMillis = 30 * 60 * 1000L

        fun hasSessionTimedOut(now: Long): Boolean = now - lastActiveTime.get() > sessionTimeoutMillis
    }

    private val preferences = Preferences()
    private val eventLog = LifecycleTracker.EventLog()

    fun checkOnWorkerThread() = service.checkThread()

    fun checkInitialized() {
        checkNotNull(host.appId) { "Not initialized" }
    }

    fun prefs(): Preferences = preferences

    fun logger(): AnalyticsLogger = host.logger

    fun eventLogger(): LifecycleTracker.EventLog = eventLog
}
