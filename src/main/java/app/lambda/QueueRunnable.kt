package app.lambda

import app.family.CameraResultWrapper

/** Runs one job of [target]; kind 16 runs the next pass over a task queue. */
class QueueRunnable(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            16 -> (target as CameraResultWrapper).drainQueue()
            else -> throw IllegalStateException("QueueRunnable kind $kind")
        }
    }
}
