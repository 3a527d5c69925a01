/*
 * Hosts three reward-list pages under a tab strip. createBinding checks six required views.
 * onViewCreated builds three custom tabs, styling the first as selected, and gives a ViewPager2
 * three RankRewardDetailFragment pages whose "subTag" arguments 0, 1 and 2 match the tab order.
 * Tab selection and page changes go to listener objects that hold this fragment, and a ViewTask is
 * posted to the pager after its adapter is set. observeRegionChange adds a single-click handler to
 * the region layout and listens for region-change events for as long as the view lives.
 */
package app.rank

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment
import app.ui.base.FragmentPageAdapter
import app.ui.base.BaseFragment
import androidx.viewbinding.ViewBinding
import app.medal.EventObserver
import app.medal.TabStyleBinder
import app.dialog.preview.ViewClickDispatcher
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.apprank.entity.RankTabEntity
import com.nw.nawa.voice.business.apprank.event.EventRewardRegionChange
import databinding.RankRewardBinding
import app.util.ResourceUtils
import app.ext.ViewClicks
import app.view.ViewFinder
import viewtasks.ViewTask

class RankRewardFragment : BaseBindingFragment<RankRewardBinding>() {

    /**
     * Created with the fragment and added only after all tabs exist, so building the tabs triggers
     * none of its callbacks.
     */
    val tabSelectedListener = TabStyleBinder(
        12,
        this
    )

    /**
     * Registered on the pager in onViewCreated before the adapter is attached.
     */
    val pageChangeListener = RankTabPageListener(this)

    override fun getLogTag(): String = "RankRewardF"

    /**
     * Each lookup first sets missingId to its own id, so the exception names the first required
     * view that is absent. The checks run in a fixed nested order and stop at the first failure.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_reward_rank, null, false)
        // Id of the first required view that is missing
        var missingId = 2131362292
        val headerImage = ViewFinder.findChildViewById(R.id.region_image, view) as ImageView?
        if (headerImage != null) {
            missingId = 2131362692
            if ((ViewFinder.findChildViewById(R.id.header, view) as ImageView?) != null) {
                missingId = 2131362863
                val regionLayout = ViewFinder.findChildViewById(R.id.top_layout, view) as LinearLayout?
                if (regionLayout != null) {
                    missingId = 2131363386
                    val tabLayout = ViewFinder.findChildViewById(R.id.tab_layout, view) as TabLayout?
                    if (tabLayout != null) {
                        missingId = 2131363467
                        val regionText = ViewFinder.findChildViewById(R.id.region_name, view) as TextView?
                        if (regionText != null) {
                            missingId = 2131364012
                            val viewPager = ViewFinder.findChildViewById(R.id.view_pager, view) as ViewPager2?
                            if (viewPager != null) {
                                return RankRewardBinding(
                                    view as ConstraintLayout,
                                    headerImage,
                                    regionLayout,
                                    tabLayout,
                                    regionText,
                                    viewPager
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops here if there is no binding. The later binding?. calls repeat the null check only
        // because binding is re-read.
        binding ?: return
        binding?.tabLayout?.let {
            // The tab ids 0 to 2 follow the same order as the subTag values of the pages below, so
            // tab position and page position line up.
            val tabs = arrayListOf(
                RankTabEntity(
                    0, ResourceUtils.getString(
                        R.string.the_harmony, null
                    )
                ),
                RankTabEntity(
                    1, ResourceUtils.getString(
                        R.string.rk_tab_temping, null
                    )
                ),
                RankTabEntity(
                    2, ResourceUtils.getString(
                        R.string.the_rooms, null
                    )
                )
            )
            // Clears tabs left over from an earlier view, so recreating the view does not
            // duplicate them.
            it.removeAllTabs()
            tabs.forEachIndexed { index, rankTabEntity ->
                val tab = it.newTab()
                val inflate =
                    LayoutInflater.from(context).inflate(R.layout.item_layout_rank_tab_title, null)
                inflate?.findViewById<TextView>(R.id.tv_tab_title)?.let { tv ->
                    tv.setTextColor(ResourceUtils.getColor(if (index == 0) R.color.tab_text_selected_dark else R.color.white_alpha_60))
                    tv.setTypeface(null, if (index == 0) Typeface.BOLD else Typeface.NORMAL)
                    tv.setBackgroundResource(if (index == 0) R.drawable.bg_tab_select else R.drawable.bg_tab_unselect)
                    tv.text = rankTabEntity.tabName
                }
                tab.setCustomView(inflate)
                // Stores the tab position on the tab.
                tab.tag = index
                it.addTab(tab)
            }
            // Added after the loop because addTab on an empty TabLayout selects that tab. A
            // listener added earlier would fire for that selection.
            it.addOnTabSelectedListener(tabSelectedListener)
        }

        // The pages have subTag 0, 1 and 2, and each RankRewardDetailFragment maps these to
        // taskType "honor", "charm" and "room".
        val fragments = arrayListOf<BaseFragment>(
            RankRewardDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("subTag", 0)
                }
            },
            RankRewardDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("subTag", 1)
                }
            },
            RankRewardDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("subTag", 2)
                }
            }
        )
        val g = FragmentPageAdapter(
            this,
            fragments
        )
        binding?.viewPager?.run {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(pageChangeListener)
            adapter = g
            // Posting puts ViewTask on the pager's message queue, so it runs after the current
            // pass, once the adapter is attached.
            post(
                ViewTask(this, 6)
            )
        }
    }

    override fun observeRegionChange() {
        // Without a binding, neither the click handler nor the event observer is set up.
        val b = binding ?: return
        ViewClicks.onSingleClick(b.regionLayout, null, ViewClickDispatcher(12, b), 3)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        LiveEventBus.get(EventRewardRegionChange::class.java)
            .observe(viewLifecycleOwner, EventObserver(
                12,
                this
            )
            )
    }
}
