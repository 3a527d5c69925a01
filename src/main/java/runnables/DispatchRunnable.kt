package runnables

import capture.CameraController
import concurrent.FutureCompleter

/**
 * Work posted to an executor; [kind] picks it. 25: a camera's session update (on [first], a
 * CameraController) is done and completes [second], its completer.
 */
class DispatchRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            25 -> {
                first as CameraController
                (second as FutureCompleter).set(null)
            }
            else -> throw IllegalStateException("DispatchRunnable kind $kind")
        }
    }
}
