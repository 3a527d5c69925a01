// Stand-in for Firebase measurement internals (not available here): the measurement of this app,
// with its app id, settings and log. No measurement service is bound, so it stays disabled until
// the app enables it.
package analytics

class MeasurementHost(@JvmField var appId: String? = null) {
    /** Starts the handling of a new session; counts the sessions started. */
    class SessionHandler {
        @Volatile
        var sessions = 0
            private set

        fun onNewSession() {
            sessions++
        }
    }

    @JvmField val logger = AnalyticsLogger()
    @JvmField val config = AnalyticsConfig()
    private val sessionHandler = SessionHandler()

    @Volatile
    private var enabled = false

    fun sessionHandler(): SessionHandler = sessionHandler

    fun isEnabled(): Boolean = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
