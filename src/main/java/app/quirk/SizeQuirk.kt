package app.quirk

import android.os.Build
import android.util.Size
import androidx.camera.core.impl.utils.CompareSizesByArea

/**
 * The device quirk of the metering session's repeating surface: on the Huawei MHA-L29 sizes below
 * [MIN_SIZE] fail, so [quirk] is set there and the session drops them.
 */
class SizeQuirk {
    @JvmField
    val quirk: Any? =
        if ("Huawei".equals(Build.BRAND, ignoreCase = true) && "mha-l29".equals(Build.MODEL, ignoreCase = true)) this else null

    companion object {
        @JvmField
        val MIN_SIZE = Size(320, 240)

        @JvmField
        val COMPARATOR: Comparator<Size> = CompareSizesByArea()
    }
}
