/*
 * Hosts a two-page bill screen: a TabLayout with custom tab views above a ViewPager2 whose pages
 * are BillPageFragment instances. onBindView builds the binding by hand from the inflated layout.
 * onViewCreated reads the user's salaryType to pick the second page's currencyType, 2 or 3. It
 * then builds the tabs and the pages in the same order, and each tab's tag equals its page's
 * currencyType. The tab listener and the page callback are fields, so each fragment instance
 * creates them once.
 */
package app.bill

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.dialog.preview.ViewClickDispatcher
import app.binding.FrameItemBinding
import app.view.ViewFinder
import app.util.ResourceUtils
import app.dispatch.PageSelectRunnable
import app.medal.TabStyleBinder
import app.session.UserSession
import app.ui.base.BindingFragment
import app.ui.base.FragmentPageAdapter
import app.view.ViewHelper
import app.viewext.click
import com.google.android.material.tabs.TabLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.bill.entity.BillTabEntity

/**
 * 账单Fragment
 * 通过 TabLayout 与 ViewPager2 展示账单分页
 */
@SuppressLint("SetTextI18n")
public class BillFragment : BindingFragment<FrameItemBinding>() {

    override fun getLogTag(): String = "BillF"

    /**
     * Recomputed in every onViewCreated from salaryType; false means the second page uses
     * currencyType 3 instead of 2.
     */
    var isDefaultCurrency: Boolean = true
    val tabSelectedListener = TabStyleBinder(16, this)
    val pageChangeCallback = TabPageListener(this)

    override fun onBindView(inflater: LayoutInflater): ViewBinding {
        // Inflated without a parent, so the root must be a ConstraintLayout or the cast when the
        // binding is created fails.
        val view = inflater.inflate(R.layout.activity_capture_splash_normal_layout, null, false)
        // 逐个查找必需的子 View，缺失时抛出带资源名的异常
        var id = R.id.iv_left
        // id is set before each lookup, so when a lookup returns null the exception names that
        // view; for example, a missing tab_layout gives a message ending in id/tab_layout.
        val ivLeft = ViewFinder.findChildViewById(R.id.iv_left, view) as ImageView?
        if (ivLeft != null) {
            id = R.id.iv_right
            val ivRight = ViewFinder.findChildViewById(R.id.iv_right, view) as ImageView?
            if (ivRight != null) {
                id = R.id.tab_layout
                val tabLayout = ViewFinder.findChildViewById(R.id.tab_layout, view) as TabLayout?
                if (tabLayout != null) {
                    id = R.id.tv_title
                    val tvTitle = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                    if (tvTitle != null) {
                        id = R.id.view_pager
                        val viewPager = ViewFinder.findChildViewById(R.id.view_pager, view) as ViewPager2?
                        if (viewPager != null) {
                            return FrameItemBinding(view as ConstraintLayout, ivLeft, ivRight, tabLayout, tvTitle, viewPager)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindListeners() {
        binding?.apply {
            ivLeft.click(null, ViewClickDispatcher(16, this@BillFragment))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ViewHelper.mirrorForRtl(ivLeft)
            addStatusBarTopMargin(tvTitle, 10f)
        }

        // 薪资类型为 2 或 3 时第二页使用 currencyType 3，否则使用 2
        val isVndCurrency = UserSession.currentUser?.salaryType == 2 ||
                UserSession.currentUser?.salaryType == 3
        isDefaultCurrency = !isVndCurrency

        // 初始化Tab
        binding?.apply {
            // The second tab's id matches the currencyType given to the second page: 3 when
            // salaryType is 2 or 3, and 2 otherwise.
            val tabList = mutableListOf<BillTabEntity>().apply {
                add(BillTabEntity(1, ResourceUtils.getString(R.string.airport_flight_tips_001)))
                when {
                    isVndCurrency -> add(BillTabEntity(3, ResourceUtils.getString(R.string.cash_daily_amount)))
                    else -> add(BillTabEntity(2, ResourceUtils.getString(R.string.crop_save_failed)))
                }
            }

            // Clearing first ensures the TabLayout holds only the tabs built here.
            tabLayout.removeAllTabs()
            tabList.forEachIndexed { index, item ->
                val tab = tabLayout.newTab()
                val tabView = LayoutInflater.from(context).inflate(R.layout.activity_crypto_web_notice_layout, null)
                if (tabView != null) {
                    val textView = tabView.findViewById<TextView>(R.id.tv_tab_title)
                    textView?.apply {
                        // Index 0 starts in the selected look, with its own color and a visible
                        // underline; the other tab gets the other color and an INVISIBLE
                        // underline, which still takes up its space.
                        setTextColor(ResourceUtils.getColor(if (index == 0) R.color.color_995c5c80 else R.color.color_323232))
                        text = item.tabName
                    }
                    tabView.findViewById<View>(R.id.view_line)?.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
                }
                tab.customView = tabView
                // The tag carries the tab id: 1, then 2 or 3.
                tab.tag = item.tabId
                tabLayout.addTab(tab)
            }
            // Added after the tabs, so the first tab's automatic selection during addTab is not
            // delivered to this listener.
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
        }

        // Builds the pages in the same order as tabList, so page i gets the currencyType that tab
        // i holds as its tag.
        fun getFragmentList(): List<BillPageFragment> {
            val list = mutableListOf<BillPageFragment>()
            // 第一页：currencyType 为 1
            list.add(BillPageFragment().apply {
                arguments = Bundle().apply { putInt("currencyType", 1) }
            })
            // 第二页：按 isDefaultCurrency 选择 currencyType 2 或 3
            if (isDefaultCurrency) {
                list.add(BillPageFragment().apply {
                    arguments = Bundle().apply { putInt("currencyType", 2) }
                })
            } else {
                list.add(BillPageFragment().apply {
                    arguments = Bundle().apply { putInt("currencyType", 3) }
                })
            }

            return list
        }
        // The pages are copied into an ArrayList of BaseFragment, the type the adapter takes.
        val fragmentStateAdapter = FragmentPageAdapter(this, ArrayList<app.ui.base.BaseFragment>(getFragmentList()))

        // 初始化ViewPager
        binding?.apply {
            viewPager.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // The callback is registered before the adapter is set, so it is already attached
                // when the pager receives its pages.
                registerOnPageChangeCallback(pageChangeCallback)
                adapter = fragmentStateAdapter
                // post runs the runnable later on the UI thread, after this method and the adapter
                // setup have finished.
                post(PageSelectRunnable(viewPager, 10))
            }
        }
    }
}
