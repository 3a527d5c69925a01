package util

import android.os.Handler
import android.os.Looper

/** Runs work on the main (UI) thread. */
object ThreadUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun isInUiThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /** Runs [action] at once when already on the UI thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(action: () -> Unit) {
        if (isInUiThread()) action() else mainHandler.post(action)
    }
}
