package util

import app.common.Logger2

/** Log lines under a tag, through the app's logger. */
object AppLog {
    @JvmStatic
    fun d(tag: String?, message: Any?) = Logger2.d(tag, message)

    @JvmStatic
    fun log(priority: Int, tag: String?, message: Any?) = Logger2.log(priority, tag, message)
}
