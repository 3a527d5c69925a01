package app.image

import android.widget.ImageView

/** Loads [url] with corners rounded by [radius], showing the default image until then or on failure. */
fun ImageView.loadCornerImageDefault(url: String?, radius: Float) =
    ImageLoader.loadCornerImageDefault(url, this, radius)
