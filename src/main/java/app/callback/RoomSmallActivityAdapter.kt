/*
 * Shows room activity entries as banner pages. The banner framework inflates the layout from
 * getLayoutId and wraps each view in a BannerItemHolder through createViewHolder. bindItem then
 * loads the entity's alertWinPic into that holder's picture view with corners rounded by 10f.
 */
package app.callback

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.banner.BannerAdapter
import app.banner.BannerViewHolder
import app.image.ImageLoader
import app.banner.BannerItemBinding
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.room_activity.RoomSmallActivityEntity

class RoomSmallActivityAdapter : BannerAdapter() {
    override fun bindItem(
        holder: BannerViewHolder?,
        data: Any?,
        position: Int
    ) {
        // A null holder, a non-entity item or a different holder type leaves the page unbound
        // instead of throwing.
        if (holder != null && data is RoomSmallActivityEntity && holder is BannerItemHolder) {
            val itemBinding = holder.binding
            ImageLoader.loadCornerImage(
                data.alertWinPic,
                itemBinding.ivPicture as ImageView,
                10f
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.banner_item
    }

    override fun createViewHolder(parent: ViewGroup?, itemView: View): BannerViewHolder {
        return BannerItemHolder(BannerItemBinding.bind(itemView))
    }
}
