/*
 * Bridges a Glide request to a plain Kotlin callback and posts every outcome to the UI thread
 * through ThreadUtils. act picks the cast: 0 and 1 treat the resource as Bitmap, and any other
 * value as Drawable. act must therefore match the request's resource type or the cast throws. A
 * failed load delivers null.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import util.ThreadUtils

class ImageLoadListener<T : Any>(val callback: Function1<*, Any?>, val act: Int) :
    RequestListener<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onResourceReady(resource: T, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when(act) {
            0 -> {
                // The cast runs on whatever thread Glide calls back on; only the callback
                // invocation is posted.
                val bitmap = resource as Bitmap?
                ThreadUtils.runOnUiThread { (callback as Function1<Bitmap?, Unit>).invoke(bitmap) }
            }

            1 -> {
                val bitmap = resource as Bitmap?
                ThreadUtils.runOnUiThread { (callback as Function1<Bitmap?, Unit>).invoke(bitmap) }
            }

            else -> {
                val drawable = resource as Drawable?
                ThreadUtils.runOnUiThread { (callback as Function1<Drawable?, Unit>).invoke(drawable) }
            }
        }
        // Returning true tells Glide the result is handled here, so the target's own
        // onResourceReady is not called.
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        when(act) {
            0 -> {
                ThreadUtils.runOnUiThread { (callback as Function1<Any?, Unit>).invoke(null) }
            }

            1 -> {
                ThreadUtils.runOnUiThread { (callback as Function1<Any?, Unit>).invoke(null) }
            }

            else -> {
                ThreadUtils.runOnUiThread { (callback as Function1<Any?, Unit>).invoke(null) }
            }
        }
        // Returning false lets Glide go on to notify the target of the failure as well, after the
        // callback has been scheduled with null.
        return false
    }
}
