package images

import android.graphics.Bitmap
import app.image.ImageLoadListener
import com.bumptech.glide.request.RequestListener

/** Hands a loaded bitmap (null when the load failed) to [callback] on the main thread. */
@Suppress("UNCHECKED_CAST")
class BitmapTarget(callback: (Any?) -> Any?, act: Int) :
    RequestListener<Bitmap> by ImageLoadListener<Bitmap>(callback as Function1<*, Unit>, act)
