/*
 * Shows two tabs in a TabLayout linked to a horizontal ViewPager2. createBinding inflates the
 * layout and resolves four required child views, throwing if any is absent. onViewCreated mirrors
 * the back icon for RTL, offsets the title, fills tabEntries, and builds a custom view per tab
 * with the first styled as selected. It then attaches the tab listener, registers the page
 * callback, and gives the same entry list to the pager adapter. Syncing between tabs and pages
 * runs through TabStyleBinder and PageTabListener, both of which receive this fragment.
 */
package app.tabs

import activity.honor.HonorPagerAdapter
import activity.honor.HonorTabAdapter
import activity.honor.NewUserHonorTabAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentNewUserHonorBinding
import androidx.viewbinding.ViewBinding
import app.dialog.preview.ViewClickDispatcher
import app.view.ViewHelper
import app.medal.TabStyleBinder
import app.profile.tabs.TypeSpecFactory
import app.util.ResourceUtils
import app.tabitem.CombViews
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.view.ViewFinder
import com.google.android.material.tabs.TabLayout
import com.noober.background.view.BLView
import com.nw.nawa.voice.business.home.entity.NewUserHonorTabEntity
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
class NewUserHonorFragment : BindingFragment<FragmentNewUserHonorBinding>() {

    /** 本地缓存的 Tab 列表 */
    val tabEntries = ArrayList<NewUserHonorTabEntity>()

    /** ViewPager 适配器 */
    val pagerAdapter = HonorPagerAdapter().apply {
        // The item types 0 and 1 registered here match the first arguments of the two
        // NewUserHonorTabEntity entries built in onViewCreated.
        addItemType(0, HonorTabAdapter(this@NewUserHonorFragment))
        addItemType(1, NewUserHonorTabAdapter(this@NewUserHonorFragment))
        itemTypeListener = TypeSpecFactory(25)
    }

    val tabSelectedListener = TabStyleBinder(
        21, this@NewUserHonorFragment
    )

    val pageChangeCallback = PageTabListener(
        this@NewUserHonorFragment
    )

    override fun getLogTag(): String = "NewUserHonorRewardF"

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(2131558668, null, false)
        // id is updated before each lookup, so after a failed check it still holds the ID of the
        // first missing view. For example, if tab_layout is absent, id is 2131363386 and the
        // exception reports that resource's name.
        var id = 2131362329
        val ivBack = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (ivBack != null) {
            id = 2131363386
            val tabLayout = ViewFinder.findChildViewById(R.id.tab_layout, view) as TabLayout?
            if (tabLayout != null) {
                id = 2131363832
                val tvTitle = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                if (tvTitle != null) {
                    id = 2131364012
                    val viewPager = ViewFinder.findChildViewById(R.id.view_pager, view) as ViewPager2?
                    if (viewPager != null) {
                        return FragmentNewUserHonorBinding(view as ConstraintLayout, ivBack, tabLayout, tvTitle, viewPager)
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; the resource name makes the
        // exception message readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindClicks() {
        // If the binding is null, no click listener is set on the back icon.
        binding?.let {
            ViewUtils.setClickListener(
                it.ivBack, null, ViewClickDispatcher(28, this@NewUserHonorFragment), 3
            )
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
            // exactly two entries and two tabs instead of appending duplicates.
            tabEntries.clear()
            tabEntries.add(NewUserHonorTabEntity(0, ResourceUtils.getString(2131952137, null)))
            tabEntries.add(NewUserHonorTabEntity(1, ResourceUtils.getString(2131952662, null)))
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
                // the tab added to an empty layout, which matches the first item being styled as
                // selected.
                tabLayout.addTab(tab, index)
            }
            // The listener is added after the tabs are built, so the automatic selection of the
            // first tab during addTab does not reach it.
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
        }

        // 初始化 ViewPager
        binding?.let { f ->
            val vp2 = f.viewPager
            vp2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // The callback is registered before the adapter is set, so it is in place for the page
            // changes that follow.
            vp2.registerOnPageChangeCallback(pageChangeCallback)
            vp2.adapter = pagerAdapter
            // Pages and tabs come from the same tabEntries instance, so page positions line up
            // with tab positions.
            pagerAdapter.submitList(tabEntries)
            // Starts on page 0 without smooth scrolling, matching the first tab styled as
            // selected.
            vp2.setCurrentItem(0, false)
        }
    }
}
