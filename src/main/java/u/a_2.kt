package u

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.impl.Quirk

/** The device's camera quirks: [a].c(type) is the one of that type, null when the device has none. */
@Suppress("ClassName")
class a_2 {
    fun <T : Quirk> c(type: Class<T>): T? = DeviceQuirks.get(type)

    companion object {
        @JvmField
        val a = a_2()
    }
}
