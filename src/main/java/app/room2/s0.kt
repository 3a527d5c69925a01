package app.room2

import android.util.Log

/**
 * A capture session of a camera: [q] holds the surfaces it was opened on, [m] tells
 * whether it is open; [p] is the lock its state changes take.
 */
@Suppress("ClassName")
class s0 {
    @JvmField
    val p = Any()

    @JvmField
    val q: MutableList<Any?>? = ArrayList()

    @Volatile
    @JvmField
    var open = false

    fun m(): Boolean = open

    /** Writes [message] to the log, naming the session. */
    fun l(message: String) {
        Log.d("CaptureSession", "[$this] $message")
    }
}
