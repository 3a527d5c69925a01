/*
 * Hosts the ranking screen: a tab strip and a horizontal ViewPager2 whose pages come from
 * RankItemFactory, plus back, history and rule buttons handled by RankTabClickListener. The
 * arguments say whether the screen was opened from a room, which drops the third tab and its page.
 * Tabs and pages are built in the same order, so tab position, tab tag and page index line up.
 * tabSelectedListener is attached to the tab strip and pageChangeCallback to the pager. The status
 * bar is set to light in onViewCreated and set back to dark in onDestroy, which also resets
 * RankTabState.defaultIndex.
 */
package app.rank.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.binding.RankBinding
import app.medal.TabStyleBinder
import app.rank.item.RankItemFactory
import app.rank.state.RankTabState
import app.task.DispatchRunnable
import app.tracking.bindClick
import app.ui.base.BaseFragment
import app.ui.base.BindingFragment
import app.ui.base.FragmentPageAdapter
import app.util.ResourceUtils
import app.util2.AppUtils
import app.view.ViewHelper
import com.google.android.material.tabs.TabLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.apprank.entity.RankTabEntity

class RankFragment : BindingFragment<RankBinding>() {
    /**
     * startPos and isFromRoom are read from the arguments in onCreate. A missing key gives 0 and
     * false, since the Bundle getters default to those.
     */
    var startPos = 0
    var isFromRoom = false
    /**
     * RankTabClickListener reads mode to pick the rule text: 0 means room rank, and any other
     * value means charm rank.
     */
    var mode = 0

    val tabSelectedListener = TabStyleBinder(8, this)

    val pageChangeCallback = TabSyncPageCallback(this)

    override fun getLogTag(): String {
        return "AppRankF"
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.rank_frag, null, false)
        // id always holds the view being looked up, so the exception names the first missing one.
        // For example, if appRule is absent, the message reports appRule.
        var id = R.id.appBack
        val ivBack = AppUtils.findViewByIdRecursive(R.id.appBack, view) as ImageView?
        if (ivBack != null) {
            id = R.id.appHistory
            val ivHistory = AppUtils.findViewByIdRecursive(R.id.appHistory, view) as ImageView?
            if (ivHistory != null) {
                id = R.id.appRule
                val ivRule = AppUtils.findViewByIdRecursive(R.id.appRule, view) as ImageView?
                if (ivRule != null) {
                    id = R.id.appTab
                    val tabLayout = AppUtils.findViewByIdRecursive(R.id.appTab, view) as TabLayout?
                    if (tabLayout != null) {
                        id = R.id.appPage
                        val viewPager = AppUtils.findViewByIdRecursive(R.id.appPage, view) as ViewPager2?
                        if (viewPager != null) {
                            // The inflated root is cast to ConstraintLayout, so the layout's root
                            // must be of that type.
                            return RankBinding(view as ConstraintLayout, ivBack, ivHistory, ivRule, tabLayout, viewPager)
                        }
                    }
                }
            }
        }
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun bindListeners() {
        binding?.let {
            it.appBack.bindClick(onClick = RankTabClickListener(this, 0))
            it.appHistory.bindClick(onClick = RankTabClickListener(this, 1))
            it.appRule.bindClick(onClick = RankTabClickListener(this, 2))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            startPos = it.getInt("startPos")
            isFromRoom = it.getBoolean("isFromRoom")
        }
    }

    override fun onDestroy() {
        RankTabState.defaultIndex = -1
        // Restores the dark status bar that onViewCreated switched off.
        getMainActivity()?.setStatusBarDark(true)
        super.onDestroy()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        binding?.let { b ->
            adjustTopMargin(b.appTab, 10f)
            ViewHelper.mirrorForRtl(b.appBack)

            binding?.let { tabBinding ->
                val tabLayout = tabBinding.appTab
                // Tab ids 0 and 1 are always present, and id 2 is added only outside a room. That
                // gives two tabs from a room and three otherwise.
                val tabData = mutableListOf<RankTabEntity>().apply {
                    add(RankTabEntity(0, ResourceUtils.getString(R.string.room_rank, null)))
                    add(RankTabEntity(1, ResourceUtils.getString(R.string.charm_rank, null)))
                    if (!isFromRoom) {
                        add(RankTabEntity(2, ResourceUtils.getString(R.string.gift_rank, null)))
                    }
                }
                // Existing tabs are removed first, so building the strip again does not add
                // duplicates.
                tabLayout.removeAllTabs()
                tabData.forEachIndexed { index, entity ->
                    val tab = tabLayout.newTab()
                    val tabView = LayoutInflater.from(context).inflate(R.layout.rank_item_tab, null)
                    if (tabView != null) {
                        val titleTv = tabView.findViewById<TextView?>(R.id.appTitle)
                        if (titleTv != null) {
                            // Only the first tab starts styled as selected, with a white bold
                            // title and a visible indicator. The rest are grey and normal weight,
                            // and their indicator is INVISIBLE, so it still takes up its space in
                            // the layout.
                            titleTv.setTextColor(ResourceUtils.getColor(if (index == 0) R.color.white else R.color.color_8A8B94))
                            titleTv.setTypeface(null, if (index == 0) Typeface.BOLD else Typeface.NORMAL)
                            titleTv.text = entity.tabName
                        }
                        val indicator = tabView.findViewById<View?>(R.id.appIt)
                        if (indicator != null) {
                            indicator.visibility = if (index != 0) View.INVISIBLE else View.VISIBLE
                        }
                    }
                    tab.customView = tabView
                    // The tag equals the tab position, which is also the page index in the pager.
                    tab.setTag(index)
                    tabLayout.addTab(tab)
                }
                tabLayout.addOnTabSelectedListener(tabSelectedListener)
            }

            // Pages follow the same order and the same isFromRoom rule as the tabs, so tab i shows
            // page i.
            val fragments = arrayListOf<BaseFragment>().apply {
                add(RankItemFactory.create(0, isFromRoom))
                add(RankItemFactory.create(1, isFromRoom))
                if (!isFromRoom) {
                    add(RankItemFactory.create(2, false))
                }
            }
            val adapter = FragmentPageAdapter(this, fragments)
            binding?.let { pageBinding ->
                with(pageBinding.appPage) {
                    orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    registerOnPageChangeCallback(pageChangeCallback)
                    this.adapter = adapter
                    // The runnable goes on the pager's message queue, so it runs after this setup
                    // finishes. It receives the pager, the page list and this fragment.
                    post(DispatchRunnable(this, fragments, this@RankFragment, 14))
                }
            }
            // Switches the status bar to light for this screen; onDestroy turns it dark again.
            getMainActivity()?.setStatusBarDark(false)
        }
    }
}
