package imaging

import capture.CompleterCallback

/** Submits still-capture requests; there is no camera here, so a request completes with no image. */
class CaptureRequestSubmitter {
    fun submit(callback: CompleterCallback) {
        callback.onCaptureCompleted(null)
    }
}
