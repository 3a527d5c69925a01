package logging

import android.util.Log

/** Logs a failure that is caught and passed over. */
object LogHelper {
    @JvmStatic
    fun log(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
