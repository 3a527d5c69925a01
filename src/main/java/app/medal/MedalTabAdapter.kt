/*
 * Binds one header view holder for the medal screen, made of a top banner fed by bannerItems, a
 * strip of three sub-tabs and a ViewPager2 of sub-tab pages. bindViewHolder treats the pager's
 * missing adapter as the sign of a first bind. Only then does it register the event-bus observer,
 * the tab listener and the page callback, and it sets the adapter last. On every bind the tabs
 * list is cleared, rebuilt and handed to the shared lazy pagerAdapter, and the pager returns to
 * page 0.
 */
package app.medal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.AdapterDelegate
import app.medal.ui.MedalItemAdapter
import app.medal3.MedalFragment
import app.util.ResourceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.medal.EventChangeMedalItemSelect
import com.nw.nawa.voice.business.medal.entity.MedalSubTabEntity
import com.nw.nawa.voice.business.medal.entity.MedalTabEntity
import com.google.android.material.tabs.TabLayout
import com.zhpan.bannerview.BannerViewPager

class MedalTabAdapter(
    val fragment: MedalFragment,
) :
    AdapterDelegate {

    @JvmField var selectedIndex = 0
    /**
     * This list is rebuilt on every bind and handed to pagerAdapter, so its contents always match
     * the tabs on screen.
     */
    val tabs = ArrayList<MedalSubTabEntity>()

    /**
     * One binder serves this adapter for its whole life; it is created on first access and reused
     * across binds.
     */
    val pagerAdapter: MedalSubTabBinder by lazy { MedalSubTabBinder(0, this) }

    val bannerAdapter by lazy { MedalItemAdapter() }
    /**
     * The same list instance is passed to create and refreshData, so any change to it shows on the
     * next bind.
     */
    @JvmField val bannerItems = ArrayList<Any>()

    override fun createViewHolder(context: Context, container: ViewGroup): BannerViewHolder {
        return BannerViewHolder(container)
    }

    override fun bindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int, data: Any?) {
        holder as BannerViewHolder
        // A null data item leaves the holder unbound.
        data ?: return

        val binding = holder.binding

        val params =
            (binding.firstChild as View).layoutParams as ViewGroup.MarginLayoutParams
        // The top margin is 78% of the screen width, so a 1000 px wide screen gives a 780 px
        // margin.
        params.topMargin = (ResourceUtils.getScreenWidth() * 0.78F).toInt()
        (binding.firstChild as View).layoutParams = params

        //处理头部banner
        val banner = binding.secondChild as BannerViewPager<Any>

        // A banner with no adapter gets the one-time setup; later binds only refresh its data.
        if (banner.getAdapter() == null) {
            banner.setAdapter(bannerAdapter)
            banner.setLifecycleRegistry(fragment.lifecycle)
            banner.registerOnPageChangeCallback(MedalPageChangeListener(this, binding))
            banner.create(bannerItems)
        } else {
            banner.refreshData(bannerItems)
        }

        // Tied to the fragment's lifecycle, not the holder's. The pager has no adapter only on
        // this holder's first bind, so the observer is added once per holder.
        if ((binding.seventhChild as ViewPager2).adapter == null) {
            LiveEventBus.get(EventChangeMedalItemSelect::class.java).observe(fragment, DispatchingObserver(0, binding, this))
        }


        // isSelf is reset to false on every bind, before the tabs are rebuilt.
        pagerAdapter.isSelf = false
        tabs.clear()
        tabs.add(MedalSubTabEntity(0, ResourceUtils.getString(R.string.medal_tab_all, null)))
        tabs.add(MedalSubTabEntity(1, ResourceUtils.getString(R.string.medal_tab_room, null)))
        tabs.add(MedalSubTabEntity(2, ResourceUtils.getString(R.string.medal_tab_other, null)))

        val tabLayout = binding.sixthChild as TabLayout
        tabLayout.removeAllTabs()
        // Only index 0 starts in white with a visible indicator. The other tabs start in black,
        // with an indicator that is invisible but still takes up space.
        tabs.forEachIndexed { index, item ->
            val tab = tabLayout.newTab()
            val view = LayoutInflater.from(binding.getRoot().context)
                .inflate(R.layout.item_medal_sub_tab, null)
            view?.apply {
                findViewById<TextView>(R.id.tab_text)?.let {
                    it.setTextColor(
                        ResourceUtils.getColor(
                            if (index == 0) R.color.white else R.color.black
                        )
                    )
                    it.setText(item.tabName)
                }
                findViewById<View>(R.id.tab_indicator)?.let {
                    it.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
                }
            }
            tab.setCustomView(view)
            // The tag holds the tabId (0, 1 or 2), not the tab's text.
            tab.setTag(item.tabId)
            tabLayout.addTab(tab)
        }
        // Same first-bind check as above. It must run before viewPager.adapter is set below, or
        // the listener would never be added.
        if ((binding.seventhChild as ViewPager2).adapter == null) {
            tabLayout.addOnTabSelectedListener(TabStateHandler(binding, this, 0))
        }

        val viewPager = binding.seventhChild as ViewPager2
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        if (viewPager.adapter == null) {
            viewPager.registerOnPageChangeCallback(TabSyncPageListener(binding))
        }
        // Setting the adapter here is what makes later binds skip the listener setup above.
        viewPager.adapter = pagerAdapter
        pagerAdapter.submitList(tabs)
        // Every bind goes back to the first page without animation, matching the initial look of
        // tab 0.
        viewPager.setCurrentItem(0, false)
    }

}
