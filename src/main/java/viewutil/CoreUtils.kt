package viewutil

import android.view.View

/** View lookups by id under a root view, and the reporting of errors that a stream can't deliver. */
object CoreUtils {

    /** The view with [id] under [root], or null when the root or the view is missing. */
    @JvmStatic
    fun findChild(id: Int, root: View?): View? = root?.findViewById(id)

    /** Hands an error that no subscriber can take to the current thread's uncaught-exception handler. */
    @JvmStatic
    fun onError(error: Throwable) {
        error.printStackTrace()
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
    }
}
