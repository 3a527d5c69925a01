package app.loading

import android.graphics.drawable.Drawable
import app.image.GlideRequestBuilder
import app.image.GlideRequestManager
import app.task.RequestSigner

/** Image loading helpers of the list binders. */
object LoadHelper {

    /** Starts loading [url] as a drawable with [manager]. */
    @JvmStatic
    fun load(manager: GlideRequestManager, url: Any?): GlideRequestBuilder<Drawable> = RequestSigner.load(manager, url)
}
