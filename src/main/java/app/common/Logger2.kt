package app.common

import android.util.Log
import java.io.File

/**
 * The app's log: writes through android.util.Log with a priority (Log.VERBOSE..Log.ASSERT), a tag
 * and a message; arrays and throwables are turned into text. [config] switches it off and holds the
 * global tag.
 */
object Logger2 {

    /** Log settings read by every call. */
    class Config {
        @JvmField var logSwitch: Boolean = true
        @JvmField var globalTag: String = ""
        @JvmField var tagIsSpace: Boolean = true
        @JvmField var logHeadSwitch: Boolean = true
        @JvmField var dir: String? = null
        @JvmField var saveDays: Int = -1
        @JvmField var filePrefix: String = "util"
        @JvmField var fileFilter: Int = Log.VERBOSE
        @JvmField var borderSwitch: Boolean = true
        @JvmField val fileExtraHead: ExtraHead = ExtraHead()

        fun getDefaultTag(): String = if (globalTag.isEmpty()) DEFAULT_TAG else globalTag
    }

    /** Extra lines for a log file's head, by name. */
    class ExtraHead {
        @JvmField val map: MutableMap<String, String> = LinkedHashMap()
    }

    private const val DEFAULT_TAG = "NaWa"

    @JvmField val config = Config()
    @JvmField val settings = config
    @JvmField val fileSeparator: String = File.separator

    /** The text of a log message: arrays joined by spaces, throwables with their stack trace. */
    @JvmStatic
    fun toText(message: Any?): String = when (message) {
        null -> "null"
        is Throwable -> Log.getStackTraceString(message)
        is Array<*> -> message.joinToString(" ") { toText(it) }
        else -> message.toString()
    }

    @JvmStatic
    fun log(priority: Int, tag: String?, message: Any?) {
        if (!config.logSwitch) return
        val useTag = if (tag.isNullOrEmpty()) config.getDefaultTag() else tag
        Log.println(priority, useTag, toText(message))
    }

    @JvmStatic fun log(message: Any?) = log(Log.DEBUG, null, message)
    @JvmStatic fun log(priority: Int, message: Any?) = log(priority, null, message)

    /** Logs [format] filled with [args] (String.format). */
    @JvmStatic
    fun log(format: String?, args: Array<out Any?>?) =
        log(Log.DEBUG, null, if (format == null || args == null) format else String.format(format, *args))

    @JvmStatic fun i(priority: Int, tag: String?, message: Any?) = log(priority, tag, message)
    @JvmStatic fun i(message: Any?) = log(Log.INFO, null, message)

    @JvmStatic fun debug(tag: String?, message: Any?) = log(Log.DEBUG, tag, message)
    @JvmStatic fun logMessage(tag: String?, message: Any?) = log(Log.INFO, tag, message)

    @JvmStatic fun error(message: Any?) = log(Log.ERROR, null, message)
    @JvmStatic fun errorTag(tag: String?, message: Any?) = log(Log.ERROR, tag, message)
}
