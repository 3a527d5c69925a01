package app.util

import android.util.Log
import app.common.Logger2

/** Priority-tagged logging; hands every line to the app's log, Logger2. */
object LogUtils {
    @JvmStatic fun i(priority: Int, tag: String?, message: Any?) = Logger2.log(priority, tag, message)
    @JvmStatic fun i(tag: String?, message: Any?) = Logger2.log(Log.INFO, tag, message)
    @JvmStatic fun d(tag: String?, message: Any?) = Logger2.log(Log.DEBUG, tag, message)
    @JvmStatic fun error(message: Any?) = Logger2.log(Log.ERROR, null, message)
    @JvmStatic fun error(tag: String?, message: Any?) = Logger2.log(Log.ERROR, tag, message)
}
