package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.HomeBannerEntity
import com.zhpan.bannerview.BannerViewPager

/** The banner row of a home list (layout item_home_banner): one pager of banners. */
class HomeBannerViewHolder private constructor(val binding: Binding) : RecyclerView.ViewHolder(binding.root) {

    constructor(container: ViewGroup) : this(
        Binding.bind(LayoutInflater.from(container.context).inflate(R.layout.item_home_banner, container, false))
    )

    class Binding(val root: View, val bannerPager: BannerViewPager<HomeBannerEntity>) {
        companion object {
            @Suppress("UNCHECKED_CAST")
            fun bind(root: View): Binding = Binding(
                root,
                root.findViewById<View>(R.id.banner_pager) as BannerViewPager<HomeBannerEntity>,
            )
        }
    }
}
