package imageload

import android.graphics.Bitmap
import app.image.GlideRequestBuilder
import app.image.GlideRequestManager

/** Starts Glide requests for bitmaps. */
object RequestLoader {
    /** A request that decodes the image at [url] to a Bitmap. */
    @JvmStatic
    fun load(manager: GlideRequestManager, url: String?): GlideRequestBuilder<Bitmap> =
        manager.asBitmap().load(url) as GlideRequestBuilder<Bitmap>
}
