package s

import android.hardware.camera2.CameraCharacteristics

/** A camera's characteristics, under their compiled name: [a] reads one of them. */
class j(private val characteristics: CameraCharacteristics) {
    fun <T> a(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
