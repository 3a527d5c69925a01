package app.profile.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.AdapterDelegate
import app.dispatch.PageSelectRunnable
import app.factory.UserProfileFragment
import app.medal.IndexedSupplier
import app.medal.TabStateHandler
import app.profile.tabs.CpRelationItemHolder
import app.profile.tabs.TabLayoutPageListener
import app.util.ResourceUtils
import app.vap.LazyFactory
import app.wallet.adapter.MultiTypeDelegate
import com.google.android.material.tabs.TabLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.GalleryTabEntity

/**
 * The profile's gallery page (its tab strip over a pager of GalleryTabEntity pages): the pages'
 * adapter (IndexedSupplier kind 15) makes their delegates for [networkClient], and its tab
 * listener (TabStateHandler's last kind) styles the tabs through the same fragment.
 * It is item type 2 of the profile page's adapter (ProfileSupplier).
 */
class ProfileTabHolder(@JvmField val networkClient: UserProfileFragment) : AdapterDelegate {
    /** One tabs list and one pager adapter are shared by every holder this delegate binds. */
    @JvmField
    val tabs: ArrayList<GalleryTabEntity> = ArrayList()

    private val pagerAdapterLazy = LazyFactory.create(IndexedSupplier(15, this as Any))
    private val pagerAdapter: MultiTypeDelegate
        get() = pagerAdapterLazy.value as MultiTypeDelegate

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return CpRelationItemHolder(parent)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val binding = (holder as CpRelationItemHolder).binding
        if (item == null) return

        // GUESS: the page shows the five gallery kinds GalleryTabEntity names, in id order
        // (gift wall, medals, vehicles, headwear, titles). Cleared first so rebinding adds no
        // tabs twice.
        tabs.clear()
        tabs.add(GalleryTabEntity(GalleryTabEntity.TAB_GIFT_WALL, ResourceUtils.getString(R.string.profile_gallery_gift_wall, null as Array<Any>?)))
        tabs.add(GalleryTabEntity(GalleryTabEntity.TAB_MEDAL, ResourceUtils.getString(R.string.medal, null as Array<Any>?)))
        tabs.add(GalleryTabEntity(GalleryTabEntity.TAB_VEHICLE, ResourceUtils.getString(R.string.mall_tab_vehicle, null as Array<Any>?)))
        tabs.add(GalleryTabEntity(GalleryTabEntity.TAB_HEAD_WEAR, ResourceUtils.getString(R.string.mall_tab_headwear, null as Array<Any>?)))
        tabs.add(GalleryTabEntity(GalleryTabEntity.TAB_TITLE, ResourceUtils.getString(R.string.profile_gallery_title, null as Array<Any>?)))

        val tabLayout = binding.tabLayout as TabLayout
        tabLayout.removeAllTabs()
        tabs.forEachIndexed { index, tabEntity ->
            val tab = tabLayout.newTab()
            val tabView = LayoutInflater.from(tabLayout.context).inflate(R.layout.custom_tab_layout, null as ViewGroup?)
            val title = tabView.findViewById<TextView>(R.id.tab_text)!!
            val indicator = tabView.findViewById<View>(R.id.tab_indicator)!!
            networkClient.applyGradientBackground(indicator)
            // The first tab starts selected, as TabStateHandler styles a selected tab.
            if (index == 0) networkClient.applyTextGradient(title) else networkClient.applyHighlightGradient(title)
            title.text = tabEntity.tabName
            indicator.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
            tab.setCustomView(tabView)
            tabLayout.addTab(tab, index)
        }
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(TabStateHandler(binding, this, 3))

        val viewPager = binding.viewPager as ViewPager2
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The callback is kept with the views, so a rebind swaps it instead of adding another.
        (binding.callbacks as? TabLayoutPageListener)?.let { viewPager.unregisterOnPageChangeCallback(it) }
        val pageCallback = TabLayoutPageListener(binding)
        binding.callbacks = pageCallback
        viewPager.registerOnPageChangeCallback(pageCallback)
        viewPager.adapter = pagerAdapter
        pagerAdapter.submitList(tabs)
        viewPager.post(PageSelectRunnable(viewPager, 4))
    }
}
