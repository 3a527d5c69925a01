package ee

import android.util.Log

/** Log helper: e(tag, message) writes an error-level line. */
object l_2 {
    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
