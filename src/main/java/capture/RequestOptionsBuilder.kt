package capture

import android.hardware.camera2.CaptureRequest

/** Collects the options set on the next capture requests. */
interface RequestOptionsBuilder {
    fun <T> set(key: CaptureRequest.Key<T>, value: T)
}
