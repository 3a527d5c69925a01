package images

/** A Glide request for a bitmap, with the app's options. */
typealias ImageRequest = app.image.GlideRequestBuilder<android.graphics.Bitmap>
