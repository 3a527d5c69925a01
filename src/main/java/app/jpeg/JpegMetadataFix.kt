package app.jpeg

import androidx.camera.core.impl.Quirks
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk

/**
 * Whether the device writes bad bytes before a JPEG's start marker: [quirk] is set on such devices,
 * and the JPEG converter then cuts the image from its start marker on.
 */
class JpegMetadataFix(quirks: Quirks) {
    @JvmField
    val quirk: IncorrectJpegMetadataQuirk? = quirks.get(IncorrectJpegMetadataQuirk::class.java)
}
