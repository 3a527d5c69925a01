package app.util

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread: at once when called there, else posted to the main looper.
 */
object MainThreadPoster {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else handler.post(task)
    }

    /** The same for work written as a function (its result is dropped). */
    @JvmStatic
    fun post(task: () -> Any?) = post(Runnable { task() })
}
