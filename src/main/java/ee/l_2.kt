package ee

import android.util.Log

/** Log helper: e(tag, message) writes an error-level line. */
object l_2 {
    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun g(tag: String, message: String, error: Throwable?) = Log.e(tag, message, error)

    @JvmStatic
    fun v(tag: String, message: String) = Log.d(tag, message)
}
