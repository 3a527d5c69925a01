// Stand-in for Firebase measurement internals (not available here): the measurement log, one
// channel per level, written to Android's log under "FA".
package analytics

import android.util.Log

class AnalyticsLogger {
    /** One level of the log. */
    class LogChannel(private val priority: Int) {
        fun log(message: String?) {
            Log.println(priority, TAG, message ?: "")
        }

        fun logValue(value: Any?, message: String?) = log("$message: $value")

        fun logValues(first: Any?, message: String?, second: Any?) = log("$message: $first, $second")

        fun logWith(error: Throwable?, message: String?) = log("$message: $error")
    }

    @JvmField val debug = LogChannel(Log.DEBUG)
    @JvmField val info = LogChannel(Log.INFO)
    @JvmField val warnings = LogChannel(Log.WARN)
    @JvmField val errors = LogChannel(Log.ERROR)

    /** Whether messages of [level] (a Log priority) are written. */
    fun isLoggable(level: Int): Boolean = Log.isLoggable(TAG, level)

    companion object {
        const val TAG = "FA"
    }
}
