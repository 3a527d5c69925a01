/*
 * Binds a vehicle section into a list row: a two-entry TabLayout on top of a ViewPager2. Each bind
 * rebuilds the shared tabs list, inflates a custom view for each tab, and replaces the
 * tab-selection listener. It swaps the page-change callback it registered on that pager before,
 * then hands the same list to a lazily created pager adapter. Finally it posts a page selection so
 * that it runs after the pager has been laid out.
 */
package app.profile.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.WeakHashMap
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.AdapterDelegate
import app.factory.UserProfileFragment
import app.medal.IndexedSupplier
import app.wallet.adapter.MultiTypeDelegate
import app.util.ResourceUtils
import app.vap.LazyFactory
import com.google.android.material.tabs.TabLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.GalleryTabEntity
import com.nw.nawa.voice.business.profile.entity.VehicleTabEntity

internal class VehicleTabDelegate(@JvmField val host: UserProfileFragment) : AdapterDelegate {
    /**
     * Holds the entries the pager adapter shows. It is cleared and refilled on every bind and
     * passed to submitList as the same instance.
     */
    @JvmField
    val tabs: ArrayList<VehicleTabEntity> = ArrayList()

    /**
     * The pager adapter is created on first use and then shared by every row this delegate binds.
     */
    private val vpAdapterLazy = LazyFactory.create(
        IndexedSupplier(14, this as Any)
    )
    private val vpAdapter: MultiTypeDelegate
        get() = vpAdapterLazy.value as MultiTypeDelegate

    /**
     * Maps each pager to the callback this delegate registered on it, so a rebind removes the old
     * callback instead of stacking another one. Weak keys let recycled pagers be collected.
     */
    private val pageCallbacks = WeakHashMap<ViewPager2, GalleryTabPageListener>()

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return GalleryPagerViewHolder(parent)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: Any?) {
        val pagerHolder = holder as GalleryPagerViewHolder

        // A null item returns before the tabs or the pager are touched.
        if ((data as GalleryTabEntity?) == null) {
            return
        }
        val binding = pagerHolder.binding

        this.tabs.clear()
        // The tab ids are fixed at 0 and 1, and their titles are read from resources on each bind.
        this.tabs.add(VehicleTabEntity(0, ResourceUtils.getString(R.string.profile_car, null as Array<Any>?)))
        this.tabs.add(VehicleTabEntity(1, ResourceUtils.getString(R.string.car_selling, null as Array<Any>?)))

        val tabLayout = binding.tabs as TabLayout
        tabLayout.removeAllTabs()

        this.tabs.forEachIndexed { index, tabEntity ->
            val tab = tabLayout.newTab()
            val tabView = LayoutInflater.from(tabLayout.context)
                .inflate(R.layout.item_vehicle_tab, null as ViewGroup?) as View?
            if (tabView != null) {
                val nameText = tabView.findViewById<TextView?>(R.id.tab_text)
                val indicator = tabView.findViewById<View?>(R.id.tab_indicator)
                // The !! assertions throw if item_vehicle_tab lacks either tab_indicator or
                // tab_text.
                this.host.applyGradientBackground(indicator!!)
                // Only index 0 starts out selected: it gets the text gradient and a visible
                // indicator. The other tab gets the highlight gradient and an INVISIBLE indicator,
                // so its layout keeps the indicator's space.
                if (index == 0) {
                    this.host.applyTextGradient(nameText!!)
                } else {
                    this.host.applyHighlightGradient(nameText!!)
                }
                nameText.text = tabEntity.tabName
                indicator.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
            }
            tab.setCustomView(tabView)
            tabLayout.addTab(tab, index)
        }

        // Clearing first keeps only one selection listener on a reused TabLayout.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(
            app.medal.TabStateHandler(
                binding,
                this,
                2
            )
        )

        val viewPager = binding.pager as ViewPager2
        viewPager.orientation = android.widget.LinearLayout.HORIZONTAL
        pageCallbacks[viewPager]?.let { viewPager.unregisterOnPageChangeCallback(it) }
        val pageCallback = GalleryTabPageListener(binding)
        viewPager.registerOnPageChangeCallback(pageCallback)
        pageCallbacks[viewPager] = pageCallback
        viewPager.adapter = this.vpAdapter
        this.vpAdapter.submitList(this.tabs)
        // Runs after the current layout pass, when the adapter's pages exist and can be selected.
        viewPager.post(
            app.dispatch.PageSelectRunnable(
                viewPager,
                4
            )
        )
    }
}
