/*
 * Binds MedalEntity items into SvgaViewHolder rows. Both the static image view and the SVGA view
 * are first resized to a square of sizeDp. Then either a static picture or an SVGA animation is
 * shown, depending on whether the medal has a vggUrl and on CommonConfig.vggLevel.
 */
package app.profile.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.config.CommonConfig
import app.image.ImageLoader
import app.svga.SvgaHelper
import app.util.ResourceUtils
import com.nw.nawa.voice.business.profile.entity.MedalEntity
import com.opensource.svgaplayer.SVGAImageView

class MedalAdapter(val sizeDp: Float) : k2.k<Any, androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    override fun l(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        holder as SvgaViewHolder
        // A null item returns before any resizing. A non-null item of another type fails the cast.
        val data = item as MedalEntity? ?: return

        val views = holder.binding
        // The value from ResourceUtils.dp2px(sizeDp) is used as both width and height of the image and the
        // SVGA view.
        val size = ResourceUtils.dp2px(sizeDp)
        val image = views.image as ImageView
        val svga = views.svga as SVGAImageView

        (image.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = size
            height = size
            image.layoutParams = this
        }
        (svga.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = size
            height = size
            svga.layoutParams = this
        }

        // A vggLevel of -1 counts as 0. The animation is used only with a non-empty vggUrl and a
        // level of 2 or more; for example, level 1 or -1 always falls back to the static picture.
        if (data.vggUrl.isNullOrEmpty() || (CommonConfig.vggLevel.takeIf { it != -1 } ?: 0) <= 1) {
            // In the static path, the SVGA view is passed to SvgaHelper.reset before the picture
            // is loaded. Its visibility is not changed here.
            SvgaHelper.reset(svga, 2)
            ImageLoader.loadScaledImage(data.picUrl, image)
            image.visibility = View.VISIBLE
        } else {
            image.visibility = View.GONE
            // clearsAfterDetached makes the SVGA view drop its animation when it leaves the
            // window, which happens as rows scroll off screen.
            svga.clearsAfterDetached = true
            SvgaHelper.loadAnimation(svga, data.vggUrl, null, null, 12)
        }
    }

    override fun n(context: Context, parentView: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SvgaViewHolder(parentView)
    }
}
