package camera

import android.hardware.camera2.CameraCaptureSession
import app.room2.SessionHolder

/**
 * A camera capture session as its open-failure callback reads it: state changes are made under
 * [lock], [holder] keeps the open session and [state] tells how far opening got.
 */
class SessionController {
    @JvmField
    val lock = Any()

    @JvmField
    val holder = SessionHolder()

    @JvmField
    var state: Enum<*>? = null

    /** Closes the session still held, if any, and forgets it. */
    fun release() {
        val session: CameraCaptureSession? = holder.session
        holder.reset()
        session?.close()
    }
}
