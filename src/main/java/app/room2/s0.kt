package app.room2

import android.util.Log

/**
 * A capture session of a camera: [q] holds the surfaces it was opened on, [m] tells
 * whether it is open; [p] is the lock its state changes take; [b] is the camera's session repository.
 */
@Suppress("ClassName")
class s0(@JvmField val b: CaptureSessionRepository = CaptureSessionRepository()) {
    @JvmField
    val p = Any()

    @JvmField
    val q: MutableList<Any?>? = ArrayList()

    /** Told when the session has finished. */
    @JvmField
    val u = SessionEndCallback()

    @Volatile
    @JvmField
    var open = false

    fun m(): Boolean = open

    /** Writes [message] to the log, naming the session. */
    fun l(message: String) {
        Log.d("CaptureSession", "[$this] $message")
    }
}
