package image

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import util.ThreadUtils

/**
 * Hands a loaded drawable to [callback] on the main thread (kind 0: a rank row's medal icon), or
 * null when the load fails. The load's own target still gets the result.
 */
class DrawableLoadListener(val callback: (Drawable?) -> Unit, val kind: Int) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        ThreadUtils.runOnUiThread { callback(resource) }
        return false
    }

    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        ThreadUtils.runOnUiThread { callback(null) }
        return false
    }
}
