package r

import android.hardware.camera2.CameraDevice
import java.util.concurrent.Executor

/** Hands each state of a camera device to [callback] on [executor]. */
@Suppress("ClassName")
class q_2(private val executor: Executor, private val callback: CameraDevice.StateCallback) : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) = executor.execute { callback.onOpened(camera) }

    override fun onClosed(camera: CameraDevice) = executor.execute { callback.onClosed(camera) }

    override fun onDisconnected(camera: CameraDevice) = executor.execute { callback.onDisconnected(camera) }

    override fun onError(camera: CameraDevice, error: Int) = executor.execute { callback.onError(camera, error) }
}
