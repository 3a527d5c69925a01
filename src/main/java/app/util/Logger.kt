package app.util

import android.util.Log
import app.common.Logger2

/** Tagged logging by level; hands every line to the app's log, Logger2. */
object Logger {
    @JvmStatic fun log(priority: Int, tag: String?, message: Any?) = Logger2.log(priority, tag, message)
    @JvmStatic fun log(message: Any?) = Logger2.log(Log.DEBUG, null, message)
    @JvmStatic fun debug(tag: String?, message: Any?) = Logger2.log(Log.DEBUG, tag, message)
    @JvmStatic fun warn(tag: String?, message: Any?) = Logger2.log(Log.WARN, tag, message)
    @JvmStatic fun error(tag: String?, message: Any?) = Logger2.log(Log.ERROR, tag, message)

    @JvmStatic
    fun error(tag: String?, message: Any?, error: Throwable?) =
        Logger2.log(Log.ERROR, tag, if (error == null) message else Logger2.toText(message) + "\n" + Logger2.toText(error))
}
