package s

import android.hardware.camera2.CameraAccessException

/** A camera access failure, rethrown as one exception type. */
@Suppress("ClassName")
class a_2(cause: CameraAccessException) : Exception(cause.message, cause)
