package app.log

import app.common.Logger2

/** Logs a caught failure. */
object ExceptionUtils {
    @JvmStatic
    fun log(error: Throwable) = Logger2.e(error)
}
