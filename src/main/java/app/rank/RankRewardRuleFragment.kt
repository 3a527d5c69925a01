/*
 * The top-level rank reward screen: a back button and two tabs paging a RankRewardFragment and a
 * RankRuleFragment. createBinding needs three views. onViewCreated builds the tabs, styling the
 * first as selected with its underline visible, and attaches the pager, its page-change listener
 * and a posted ViewTask. Clicks on the back image go to a dispatcher holding this fragment.
 * onDestroy resets RankRegionState.regionId to -1, and RankRewardDetailFragment reads that value
 * when it chooses actType.
 */
package app.rank

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment
import app.ui.base.FragmentPageAdapter
import app.ui.base.BaseFragment
import androidx.viewbinding.ViewBinding
import app.medal.TabStyleBinder
import app.dialog.preview.ViewClickDispatcher
import com.google.android.material.tabs.TabLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.apprank.entity.RankRewardTabEntity
import app.binding.FragmentRankRewardBinding
import session.RankRegionState
import app.view.ViewHelper
import app.util.ResourceUtils
import app.ext.ViewClicks
import app.view.ViewFinder
import viewtasks.ViewTask

class RankRewardRuleFragment : BaseBindingFragment<FragmentRankRewardBinding>() {

    /**
     * Added to the tab layout only after both tabs are built, so the automatic selection of the
     * first tab does not reach it.
     */
    val tabSelectedListener = TabStyleBinder(
        13,
        this
    )

    val pageChangeListener = ProfileTabPageListener(this)

    override fun getLogTag(): String = "RankRewardRuleF"

    /**
     * missingId moves forward before each lookup, so the exception names the first of iv_back,
     * tab_layout and view_pager that is absent. The root must be a ConstraintLayout.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_rank_reward, null, false)
        // Id of the first required view that is missing
        var missingId = R.id.iv_back
        val backImage = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (backImage != null) {
            missingId = R.id.tab_layout
            val tabLayout = ViewFinder.findChildViewById(R.id.tab_layout, view) as TabLayout?
            if (tabLayout != null) {
                missingId = R.id.view_pager
                val viewPager = ViewFinder.findChildViewById(R.id.view_pager, view) as ViewPager2?
                if (viewPager != null) {
                    return FragmentRankRewardBinding(view as ConstraintLayout, backImage, tabLayout, viewPager)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before any tab or pager setup when there is no binding.
        val b = binding ?: return
        adjustTopMargin(b.tabLayout, 10f)
        ViewHelper.mirrorForRtl(b.backImage)
        binding?.tabLayout?.let {
            val tabs = arrayListOf(
                RankRewardTabEntity(
                    0, ResourceUtils.getString(
                        R.string.rk_tab_nominate, null
                    )
                ),
                RankRewardTabEntity(
                    1, ResourceUtils.getString(
                        R.string.profile_tab_achievement, null
                    )
                )
            )
            // Removes tabs from any earlier view before new ones are added, so the strip never
            // holds duplicates.
            it.removeAllTabs()
            tabs.forEachIndexed { index, entity ->
                val tab = it.newTab()
                val inflate =
                    LayoutInflater.from(context).inflate(R.layout.item_layout_xd_head_tab_title, null)
                inflate?.findViewById<TextView>(R.id.tv_tab_title)?.let { tv ->
                    tv.setTextColor(ResourceUtils.getColor(if (index == 0) R.color.tab_text_unselected_2 else R.color.white_alpha_60))
                    tv.setTypeface(null, if (index == 0) Typeface.BOLD else Typeface.NORMAL)
                    tv.text = entity.tabName
                }
                inflate?.findViewById<View>(R.id.view_line)?.let {
                    // The underline is INVISIBLE rather than GONE on other tabs, so every tab
                    // keeps the same layout height.
                    it.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
                }
                tab.setCustomView(inflate)
                tab.tag = index
                it.addTab(tab)
            }
            it.addOnTabSelectedListener(tabSelectedListener)
        }

        // The page order matches the tab ids: 0 shows rewards and 1 shows rules.
        val fragments = arrayListOf<BaseFragment>(
            RankRewardFragment(), RankRuleFragment()
        )
        val g = FragmentPageAdapter(
            this,
            fragments
        )
        binding?.viewPager?.run {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(pageChangeListener)
            adapter = g
            // Runs after the adapter is set, once the queued task comes off the pager's message
            // queue.
            post(
                ViewTask(this, 7)
            )
        }
    }

    /**
     * Only the back-click handler is wired here, and nothing happens if the binding is null.
     */
    override fun observeRegionChange() {
        val b = binding ?: return
        ViewClicks.onSingleClick(b.backImage, null, ViewClickDispatcher(
            13,
            this
        )
            , 3)
    }

    override fun onDestroy() {
        // Resetting here means the next detail-fragment request sends actType 1 until another
        // region is chosen.
        RankRegionState.regionId = -1
        super.onDestroy()
    }
}
