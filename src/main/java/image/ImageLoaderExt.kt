package image

import android.widget.ImageView
import app.image.ImageLoader

/** ImageLoader.loadImageWithOptions: [failedId] is handed on as its giftId. */
fun loadImageWithOptions(url: String?, imageView: ImageView?, failedId: Int?, isBlur: Boolean, blurColor: Int) {
    ImageLoader.loadImageWithOptions(url, imageView, failedId, isBlur, blurColor)
}
