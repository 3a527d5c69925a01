/*
 * Shows three tabs in a TabLayout linked to a horizontal ViewPager2, with back, action and close
 * icons in the header. createBinding inflates the layout and resolves six required child views,
 * throwing if any is absent. bindClicks wires the three icons. onViewCreated mirrors the back icon
 * for RTL, offsets the title, fills tabEntries, and builds custom tab views with the first styled
 * as selected. It then attaches the tab listener, registers the page callback, and feeds the same
 * entries to an adapter created lazily on first use. The page shown first comes from selectedTab,
 * and TabStyleBinder and SecondaryPageTabListener receive this fragment for tab and page syncing.
 */
package app.tabs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.SecondaryTabBinding
import androidx.viewbinding.ViewBinding
import app.dialogs.NavClickListener
import app.view.ViewHelper
import app.medal.IndexedSupplier
import app.rank.newuser.adapter.NewUserTabAdapter
import app.medal.TabStyleBinder
import app.util.ResourceUtils
import app.tabitem.CombViews
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.vap.LazyFactory
import app.view.ViewFinder
import com.google.android.material.tabs.TabLayout
import com.noober.background.view.BLView
import com.nw.nawa.voice.business.home.entity.NewUserTabEntity
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
class NewUserRankFragment : BindingFragment<SecondaryTabBinding>() {

    /** 选中的 Tab 位置 */
    var selectedTab = 0

    /** 本地缓存的 Tab 列表 */
    val tabEntries = ArrayList<NewUserTabEntity>()

    /** ViewPager 适配器，首次使用时创建 */
    val adapter = LazyFactory.create(IndexedSupplier(24, this@NewUserRankFragment) as () -> NewUserTabAdapter)

    val tabSelectedListener = TabStyleBinder(
        22, this@NewUserRankFragment
    )

    val pageChangeCallback = SecondaryPageTabListener(
        this@NewUserRankFragment
    )

    override fun getLogTag(): String = "NewUserRankF"

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(2131558669, null, false)
        // id is set before each lookup, so the exception names the first missing view. For
        // example, if iv_nav_close is absent, id holds 2131362645.
        var id = 2131362329
        val ivBack = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (ivBack != null) {
            id = 2131362397
            val ivAction = ViewFinder.findChildViewById(R.id.iv_action, view) as ImageView?
            if (ivAction != null) {
                id = 2131362645
                val ivNavigate = ViewFinder.findChildViewById(R.id.iv_nav_close, view) as ImageView?
                if (ivNavigate != null) {
                    id = 2131363386
                    val tabLayout = ViewFinder.findChildViewById(R.id.tab_layout, view) as TabLayout?
                    if (tabLayout != null) {
                        id = 2131363832
                        val tvTitle = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                        if (tvTitle != null) {
                            id = 2131364012
                            val viewPager = ViewFinder.findChildViewById(R.id.view_pager, view) as ViewPager2?
                            if (viewPager != null) {
                                return SecondaryTabBinding(
                                    view as ConstraintLayout, ivBack, ivAction, ivNavigate,
                                    tabLayout, tvTitle, viewPager
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null; the resource name makes the
        // exception message readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindClicks() {
        binding?.let {
            // The back and action icons share TabClickHandler and differ only by the second
            // argument, 0 for back and 1 for action.
            ViewUtils.setClickListener(it.ivBack, null, TabClickHandler(
                this@NewUserRankFragment, 0), 3)
            ViewUtils.setClickListener(it.ivAction, null, TabClickHandler(
                this@NewUserRankFragment, 1), 3)
            // The close icon uses NavClickListener(22) instead of TabClickHandler.
            ViewUtils.setClickListener(it.ivNavigate, null, NavClickListener(22), 3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            ViewHelper.mirrorForRtl(it.ivBack)
            adjustTopMargin(it.tvTitle, 10.0f)
        }

        // 填充 Tab
        binding?.let { f ->
            val tabLayout = f.tabLayout
            // Clearing the list and then calling removeAllTabs means a recreated view starts from
            // exactly three entries and three tabs, with no duplicates.
            tabEntries.clear()
            tabEntries.add(NewUserTabEntity(0, ResourceUtils.getString(2131953008, null)))
            tabEntries.add(NewUserTabEntity(1, ResourceUtils.getString(2131951802, null)))
            tabEntries.add(NewUserTabEntity(2, ResourceUtils.getString(2131952666, null)))
            tabLayout.removeAllTabs()
            for ((index, entry) in tabEntries.withIndex()) {
                val tab = tabLayout.newTab()
                val customView = LayoutInflater.from(context)
                    .inflate(2131559125, null)
                val tabBinding = CombViews.bind(customView)
                val tvTabName = tabBinding.tvTabName as TextView
                // 默认第一项选中，其余未选中
                tvTabName.setTextColor(ResourceUtils.getColor(
                    if (index == 0) 2131100082 else 2131100928))
                tvTabName.text = entry.tabName
                (tabBinding.indicator as BLView).visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
                tab.setCustomView(customView)
                // All tabs were removed, so position index equals list order. TabLayout selects
                // the tab added to an empty layout, so the first tab is selected.
                tabLayout.addTab(tab, index)
            }
            // The listener is added after the tabs are built, so the automatic selection during
            // addTab does not reach it.
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
        }

        // 初始化 ViewPager
        binding?.let { f ->
            val vp2 = f.viewPager
            vp2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            vp2.registerOnPageChangeCallback(pageChangeCallback)
            // This first read of adapter.value creates the adapter, and the next line gets the
            // same instance.
            vp2.adapter = adapter.value
            // Pages and tabs come from the same tabEntries instance, so page positions line up
            // with tab positions.
            adapter.value.submitList(tabEntries)
            // Jumps to selectedTab without smooth scrolling. The tab styling above always marks
            // index 0, whatever value selectedTab holds.
            vp2.setCurrentItem(selectedTab, false)
        }
    }
}
