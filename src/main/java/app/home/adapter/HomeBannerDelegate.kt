/*
 * Binds the home banner row to a pager whose setup happens only once. Each bind copies the item's
 * banner list into the shared `banners` list. The first bind, which finds no pager adapter,
 * attaches the adapter, lifecycle and click listener, then creates the pages. Every later bind
 * only refreshes the pager's data.
 */
package app.home.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.holders.BannerItemDelegate
import app.ui.base.BaseFragment
import app.view.ViewHelper
import app.util.applyCornerRadius
import app.vap.LazyFactory
import com.nw.nawa.voice.business.home.entity.HomeBannerEntity
import com.nw.nawa.voice.business.home.entity.HomeUIEntity

/**
 * `owner` supplies the lifecycle that the pager receives on its first bind.
 */
class HomeBannerDelegate(val owner: BaseFragment) : AdapterDelegate {
    private val indicator by LazyFactory.noOp { BannerItemDelegate() }
    /**
     * The list object is cleared and refilled, never reassigned, so the click listener registered
     * once always reads the current banners.
     */
    val banners = ArrayList<HomeBannerEntity>()
    override fun onCreateViewHolder(
        parent: Context,
        container: ViewGroup,
    ): RecyclerView.ViewHolder {
        return HomeBannerViewHolder(container)
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
    ) {
        val r = holder as HomeBannerViewHolder
        // A null item, or a null or empty banner list, leaves the pager showing whatever it was
        // last bound to.
        val data = item as HomeUIEntity? ?: return
        val bannerList = data.bannerList ?: return
        if (bannerList.isEmpty()) {
            return
        }
        val banner = r.binding.bannerPager
        banner.applyCornerRadius(10f)

        banners.clear()
        banners.addAll(bannerList)
        // A non-null adapter means an earlier bind already set up the pager, so only the data
        // needs replacing.
        val adapter = banner.adapter
        if (adapter != null) {
            banner.refreshData(banners)
        } else {
            // First bind: set up the pager before creating its pages
            banner.setAdapter(indicator)
            banner.setLifecycleRegistry(owner.lifecycle)
            banner.setOnPageClickListener { page, _ ->
                val current = banner.currentItem % banners.size
                val info = banners[current]
                ViewHelper.startWebPage(page, info.skipUri)
            }
            banner.create(banners)
        }
    }
}
