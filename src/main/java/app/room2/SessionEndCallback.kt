package app.room2

/** Told once a capture session has finished ([i]); runs [onEnd] when one is set. */
class SessionEndCallback {
    @JvmField
    var onEnd: Runnable? = null

    fun i() {
        onEnd?.run()
    }
}
