package core

import android.util.Log

/** The app's debug log. */
object AppLog {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
