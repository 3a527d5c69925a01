package app.logging

import android.util.Log

/** The event transport's log: each tag is written under the "TRuntime." prefix. */
object RankItemFactory {
    @JvmStatic
    fun tag(name: String): String = "TRuntime.$name"

    @JvmStatic
    fun error(name: String, message: String, e: Throwable?) {
        val tag = tag(name)
        if (Log.isLoggable(tag, Log.ERROR)) Log.e(tag, message, e)
    }

    /** Logs [format] filled with [value] at debug level. */
    @JvmStatic
    fun debug(value: Any?, name: String, format: String) {
        val tag = tag(name)
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, String.format(format, value))
    }
}
