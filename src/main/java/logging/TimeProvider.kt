package logging

import android.util.Log

/**
 * A log that writes under one tag (FxConfig.fxLog, the floating window's logger()); [kind] 26 is
 * the floating window's log, made as TimeProvider(26, "Fx-<id>-<tag>").
 */
class TimeProvider(@JvmField val kind: Int, @JvmField val tag: String) {
    fun log(message: String) {
        Log.d(tag, message)
    }

    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun info(message: String) {
        Log.i(tag, message)
    }

    fun warn(message: String) {
        Log.w(tag, message)
    }
}
