package s

import android.hardware.camera2.CameraManager
import java.util.concurrent.Executor

/** Hands a camera's availability to [listener] on [executor], until [d] (set under lock [c]) turns it off. */
@Suppress("ClassName")
class q_2(private val executor: Executor, private val listener: CameraManager.AvailabilityCallback) :
    CameraManager.AvailabilityCallback() {
    @JvmField
    val c = Any()

    @JvmField
    var d = false

    override fun onCameraAvailable(cameraId: String) {
        synchronized(c) { if (d) return }
        executor.execute { listener.onCameraAvailable(cameraId) }
    }

    override fun onCameraUnavailable(cameraId: String) {
        synchronized(c) { if (d) return }
        executor.execute { listener.onCameraUnavailable(cameraId) }
    }
}
