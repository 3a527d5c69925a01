/*
 * Builds a discover screen with a tab strip above a ViewPager2. createBinding inflates the layout
 * and looks up its three required views itself, failing with the missing view's resource name.
 * onViewCreated fills tabItems and makes one custom tab per item. It then hands the same list to
 * the pager adapter, so tab positions match page positions. tabListener and pageListener are
 * fields, so the instances registered with the views stay with the fragment.
 */
package app.api

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.adapter.FindPagerAdapter
import app.binding.ContributionPagerBinding
import app.dispatch.PageSelectRunnable
import app.taltenor.TabSwitchAction
import app.model.TabItem
import app.util.ResourceUtils
import app.ui.base.BindingFragment
import app.util2.AppUtils
import app.vap.LazyFactory
import com.nw.nawa.voice.R
import java.util.ArrayList

@SuppressLint("SetTextI18n")
class FindFragment : BindingFragment<ContributionPagerBinding>() {

    override fun getLogTag(): String = "FindF"

    /**
     * The same list drives both the tab strip and the adapter's pages.
     */
    val tabItems = ArrayList<TabItem>()

    val pagerAdapter = LazyFactory.create {
        FindPagerAdapter(this)
    }

    val tabListener = TabSwitchAction(1, this)

    val pageListener = FindPageChangeCallback(this)

    override fun createBinding(inflater: LayoutInflater): ContributionPagerBinding {
        // With a null parent and attachToRoot false, the inflated root is returned itself, not
        // attached to any parent.
        val root = inflater.inflate(R.layout.contribution_pager_page, null, false)
        // The views are checked in the order findBack, tabLayout, vipPager, and only the first
        // missing one is named in the exception. The root must also be a ConstraintLayout, or the
        // cast when building the binding throws.
        val findBack = AppUtils.findViewByIdRecursive(R.id.findBack, root) as ImageView?
        if (findBack != null) {
            val tabLayout = AppUtils.findViewByIdRecursive(R.id.tabLayout, root) as com.google.android.material.tabs.TabLayout?
            if (tabLayout != null) {
                val vipPager = AppUtils.findViewByIdRecursive(R.id.vipPager, root) as ViewPager2?
                if (vipPager != null) {
                    return ContributionPagerBinding(root as ConstraintLayout, findBack, tabLayout, vipPager)
                } else {
                    val resName = root.resources.getResourceName(R.id.vipPager)
                    throw NullPointerException("Missing required view with ID: $resName")
                }
            } else {
                val resName = root.resources.getResourceName(R.id.tabLayout)
                throw NullPointerException("Missing required view with ID: $resName")
            }
        } else {
            val resName = root.resources.getResourceName(R.id.findBack)
            throw NullPointerException("Missing required view with ID: $resName")
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // adjustTopMargin receives the tab strip with 10f before any tabs are built.
        binding?.let { adjustTopMargin(it.tabLayout, 10f) }
        binding?.let { b ->
            val tabLayout = b.tabLayout
            // Clearing the list and removing all tabs first keeps a repeated onViewCreated on the
            // same instance from duplicating tabs.
            tabItems.clear()
            tabItems.add(TabItem(ResourceUtils.getString(R.string.notice_fee_discover, null)))
            tabLayout.removeAllTabs()
            tabItems.forEachIndexed { index, item ->
                val tab = tabLayout.newTab()

                val customView = LayoutInflater.from(context)
                    .inflate(R.layout.item_tab, null)

                customView?.findViewById<TextView?>(R.id.tabText)
                    ?.apply {
                        // Index 0 starts styled as selected and is larger, at 22 against 18 for
                        // the rest. With the single item added above, only that branch is reached.
                        setTextColor(
                            ResourceUtils.getColor(if (index == 0) R.color.tab_text_selected else R.color.tab_text_unselected
                            ))
                        textSize = if (index == 0) 22f else 18f
                        text = item.title
                    }
                tab.setCustomView(customView)
                tabLayout.addTab(tab.apply {
                    // Every tab gets the tag 0.
                    tag = 0
                })
            }
            // The listener is added after the tabs, so TabLayout's automatic selection of the
            // first added tab is not reported to it.
            tabLayout.addOnTabSelectedListener(tabListener)
        }
        binding?.let { b ->
            b.viewPager.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // The page callback is registered before the adapter is set, so it is already in
                // place when the first page is shown.
                registerOnPageChangeCallback(pageListener)
                adapter = pagerAdapter.value
                pagerAdapter.value.submitList(tabItems)
                // post defers PageSelectRunnable to the view's message queue, so it runs after
                // this setup returns, once the pager has its adapter and list.
                post(PageSelectRunnable(this, 14))
            }
        }
    }

}
