package r

import android.hardware.camera2.CameraManager

/** A listener of cameras becoming available or not. */
@Suppress("ClassName")
open class r_2 : CameraManager.AvailabilityCallback()
