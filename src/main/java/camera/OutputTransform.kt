package camera

import android.graphics.Rect
import android.util.Size
import androidx.camera.core.impl.CameraInternal

/**
 * How one camera's frames are placed on an output: the input size, the crop, the camera (when the
 * input carries its transform), the rotation in degrees and whether it is mirrored.
 */
data class OutputTransform(
    val inputSize: Size,
    val cropRect: Rect,
    val camera: CameraInternal?,
    val rotation: Int,
    val mirroring: Boolean,
)
