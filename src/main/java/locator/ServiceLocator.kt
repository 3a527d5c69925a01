package locator

import androidx.camera.core.impl.Quirk
import androidx.camera.core.internal.compat.quirk.DeviceQuirks

/** Looks up the device quirks of the camera library. */
object ServiceLocator {
    @JvmStatic
    fun <T : Quirk> get(type: Class<T>): T? = DeviceQuirks.get(type)
}
