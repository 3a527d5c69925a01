package camera

import androidx.camera.core.impl.Quirk

/** The device quirks that apply; [getQuirk] finds the one of a given class. */
class QuirkRegistry(private val quirks: List<Quirk>) {
    fun <T : Quirk> getQuirk(type: Class<T>): T? = quirks.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
}
