package app.home.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.banner.BannerAdapter
import app.banner.BannerViewHolder
import app.binding.BannerItemBinding
import app.holders.DialogViewHolder
import app.image.ImageLoader
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.HomeBannerEntity

class HomeBannerDelegate : BannerAdapter<HomeBannerEntity>() {
    override fun onBind(holder: BannerViewHolder?, data: HomeBannerEntity?, position: Int) {
        // With a null holder or null data the page is left as it is.
        if (holder == null || data == null) return
        // Only holders created by onCreateViewHolder below get an image; other holder types are
        // skipped.
        if (holder is DialogViewHolder) {
            val binding = holder.binding
            // 加载圆角 banner 图片
            ImageLoader.loadCornerImageDefault(data.bannerPic, binding.bannerImage as ImageView, 10f, R.drawable.room_background, 16)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.banner_item
    }

    /**
     * itemView must contain the views of banner_item, or BannerItemBinding.bind fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, itemView: View): BannerViewHolder {
        val binding = BannerItemBinding.bind(itemView)
        return DialogViewHolder(binding)
    }
}
