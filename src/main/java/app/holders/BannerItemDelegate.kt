/*
 * Banner adapter for home banners. It inflates the banner layout, wraps each view in a
 * DialogViewHolder over its BannerItemBinding, and loads each HomeBannerEntity's picture into
 * ivBanner at high priority.
 */
package app.holders

import android.view.View
import android.view.ViewGroup
import app.banner.BannerAdapter
import app.banner.BannerViewHolder
import app.image.ImageLoader
import app.item.BannerItemBinding
import com.bumptech.glide.Priority
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.HomeBannerEntity

class BannerItemDelegate : BannerAdapter() {

    override fun getLayoutId(): Int {
        return R.layout.banner_item_layout
    }

    override fun createViewHolder(
        parent: ViewGroup?,
        itemView: View
    ): BannerViewHolder {
        return DialogViewHolder(BannerItemBinding.bind(itemView))
    }

    override fun bindViewHolder(
        holder: BannerViewHolder?,
        item: Any?,
        position: Int
    ) {
        val data = item as HomeBannerEntity?
        if (holder == null || data == null || holder !is DialogViewHolder) return
        val binding = holder.binding
        // 10f is passed with the URL, the target view, a mipmap resource and Glide's HIGH
        // priority.
        ImageLoader.loadCornerImagePriority(data.bannerPic,
            binding.ivBanner,
            10f,
            R.mipmap.array,
            Priority.HIGH)
    }

}
