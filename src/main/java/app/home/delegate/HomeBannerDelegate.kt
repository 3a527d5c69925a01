/*
 * Shows home banner pages: each page inflates banner_item, wraps it in a DialogViewHolder, and
 * onBind loads the entity's bannerPic into ivBanner with corner radius 10 and room_background as
 * the default drawable.
 */
package app.home.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.banner.BannerAdapter
import app.banner.BannerViewHolder
import app.item.BannerItemBinding
import app.holders.DialogViewHolder
import app.image.ImageLoader
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.HomeBannerEntity

class HomeBannerDelegate : BannerAdapter() {
    override fun onBind(holder: BannerViewHolder?, data: Any?, position: Int) {
        // A null holder or null data leaves the page as it is, and a holder that is not a
        // DialogViewHolder is skipped.
        if (holder == null || data == null) return
        if (holder is DialogViewHolder) {
            val binding = holder.binding
            // 加载圆角 banner 图片
            ImageLoader.loadCornerImageDefault((data as HomeBannerEntity).bannerPic, binding.ivBanner as ImageView, 10f, R.drawable.room_background)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.banner_item
    }

    override fun onCreateViewHolder(parent: ViewGroup?, itemView: View): BannerViewHolder {
        // parent is not read; the holder wraps only the inflated item view.
        val binding = BannerItemBinding.bind(itemView)
        return DialogViewHolder(binding)
    }
}
