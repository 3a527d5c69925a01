package errors

import app.common.Logger2

/** Failures that are caught and passed over: each is logged. */
object Throwables {
    @JvmStatic
    fun report(error: Throwable) {
        Logger2.errorTag("Throwables", android.util.Log.getStackTraceString(error))
    }
}
