package app.packet

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.utils.Exif

/**
 * A captured image on its way through the JPEG converter: [data] (an ImageProxy, or the JPEG bytes
 * once converted) with its Exif, format, size, crop, rotation, sensor-to-buffer transform and the
 * camera's capture result.
 */
class ImagePacket(
    val data: Any,
    val exif: Exif?,
    val format: Int,
    val size: Size,
    val cropRect: Rect,
    val rotationDegrees: Int,
    val sensorToBufferTransform: Matrix,
    val captureResult: CameraCaptureResult?
)
