package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/** Loads an image (an address, file, uri or resource) into the view, showing [placeholder] until then. */
fun loadImage(data: Any?, view: ImageView?, placeholder: Int = 0) {
    view ?: return
    var options = RequestOptions()
    if (placeholder != 0) options = options.placeholder(placeholder).error(placeholder)
    Glide.with(view.context).load(data).apply(options).into(view)
}

/** Loads a user's image into this view. A VIP user's avatar ([vipLevel]) is cropped to a circle like everyone's. */
fun ImageView.loadImage(data: Any?, vipLevel: Int? = null, placeholder: Int = 0) {
    var options = RequestOptions.circleCropTransform()
    if (placeholder != 0) options = options.placeholder(placeholder).error(placeholder)
    Glide.with(context).load(data).apply(options).into(this)
}

/** Loads an image cropped to fill the view, with corners rounded by [radiusDp]. */
fun loadCornerImage(data: Any?, view: ImageView?, radiusDp: Float = 8f, placeholder: Int = 0) {
    view ?: return
    val radius = (radiusDp * view.resources.displayMetrics.density).toInt().coerceAtLeast(1)
    var options = RequestOptions().transform(CenterCrop(), RoundedCorners(radius))
    if (placeholder != 0) options = options.placeholder(placeholder).error(placeholder)
    Glide.with(view.context).load(data).apply(options).into(view)
}

/** Loads an image cropped to fill this view, with corners rounded by [radiusDp]. */
fun ImageView.loadCornerImage(data: Any?, radiusDp: Float = 8f, placeholder: Int = 0) =
    loadCornerImage(data, this, radiusDp, placeholder)

/** Loads an image scaled to fit inside the view, keeping its proportions. */
fun loadScaledImage(data: Any?, view: ImageView?, placeholder: Int = 0) {
    view ?: return
    var options = RequestOptions().fitCenter()
    if (placeholder != 0) options = options.placeholder(placeholder).error(placeholder)
    Glide.with(view.context).load(data).apply(options).into(view)
}

/** Loads an image scaled to fit inside this view, keeping its proportions. */
fun ImageView.loadScaledImage(data: Any?, placeholder: Int = 0) = loadScaledImage(data, this, placeholder)
