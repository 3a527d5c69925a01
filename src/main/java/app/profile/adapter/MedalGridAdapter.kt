package app.profile.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.util.ResourceUtils
import com.nw.nawa.voice.business.profile.entity.MedalEntity

/**
 * The profile's titles (UserInfoEntity.titleList), three to a row of 32dp (UserProfileFragment's
 * photo list): each row shows the title's picture.
 */
class MedalGridAdapter : k2.k<MedalEntity, RecyclerView.ViewHolder>() {

    override fun n(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(context)
        image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(32f))
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun l(holder: RecyclerView.ViewHolder, position: Int, item: MedalEntity?) {
        ImageLoader.loadImage(item?.picUrl, holder.itemView as ImageView)
    }
}
