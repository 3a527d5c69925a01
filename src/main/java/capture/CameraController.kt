package capture

import concurrent.FutureCompleter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * A camera's request controller (its compiled name): the executor its work runs on, the listeners
 * of capture results, auto-exposure and still-capture controls. This app opens no camera, so no
 * capture result ever arrives.
 */
class CameraController(@JvmField val executor: Executor) {
    private val resultListeners = CopyOnWriteArrayList<ResultListener>()

    @JvmField
    val aeControl = AeControl()

    @JvmField
    val captureControl = CaptureControl()

    fun addCaptureResultListener(listener: ResultListener) {
        resultListeners.add(listener)
    }

    fun removeCaptureResultListener(listener: ResultListener) {
        resultListeners.remove(listener)
    }

    /** Hands [result] to every listener; a listener that accepts it is done and removed. */
    fun onCaptureResult(result: Any?) {
        for (listener in resultListeners) {
            if (listener.onCaptureResult(result)) resultListeners.remove(listener)
        }
    }

    /** Auto-exposure: a pre-capture trigger completes once it has been sent. */
    class AeControl {
        fun triggerPrecapture(completer: FutureCompleter) {
            completer.set(null)
        }
    }

    /** Still capture: [reset] puts its state back after a capture. */
    class CaptureControl {
        @Volatile
        var capturing = false

        fun reset() {
            capturing = false
        }
    }
}
