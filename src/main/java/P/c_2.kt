package P

import androidx.camera.core.CameraInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraInfoInternal

/**
 * Waits for the camera's next capture result (app.medal.MultiCallback kind 15): the first one
 * completes [completer] with null, and the callback takes itself off [camera].
 */
@Suppress("ClassName")
class c_2(private val completer: X.i_2, private val camera: CameraInfo) : CameraCaptureCallback() {
    override fun onCaptureCompleted(captureConfigId: Int, cameraCaptureResult: CameraCaptureResult) {
        completer.a(null)
        (camera as CameraInfoInternal).removeSessionCaptureCallback(this)
    }
}
