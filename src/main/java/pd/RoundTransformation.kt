package pd

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * A Glide transformation that rounds a bitmap's corners by [radiusPx] (8dp unless given), under
 * the compiled name app.medal.ui.MedalBadgeAdapter imports.
 */
class RoundTransformation(
    private val radiusPx: Int = (8 * Resources.getSystem().displayMetrics.density).toInt().coerceAtLeast(1)
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radiusPx)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("pd.RoundTransformation$radiusPx".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is RoundTransformation && other.radiusPx == radiusPx

    override fun hashCode(): Int = "pd.RoundTransformation".hashCode() * 31 + radiusPx
}
