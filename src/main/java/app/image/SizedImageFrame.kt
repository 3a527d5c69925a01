package app.image

import android.util.Size
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import app.image.meta.FrameInfoHolder

/** A camera frame under a given size, carrying its own frame info; the rest goes to [frame]. */
@OptIn(ExperimentalGetImage::class)
class SizedImageFrame(private val frame: ImageProxy, @JvmField val size: Size, @JvmField val frameInfo: FrameInfoHolder) : ImageProxy by frame {
    override fun getWidth(): Int = size.width

    override fun getHeight(): Int = size.height
}
