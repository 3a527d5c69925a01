/*
 * Builds a screen with back and help icons, a title, a TabLayout and a ViewPager2 that switches
 * between purchase-area pages. createBinding requires each needed view, and bindClicks wires the
 * back and action views to MallMineClickHandler. onViewCreated fills the tabs and the pager from
 * two lists in matching order, and each tab view has a title and a marker that only the first tab
 * shows. Tab selections go to a TabSwitchAction built with 4, and page changes go to the same
 * MallPageCallback type that MallFragment uses.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.ProfilePagerBinding
import app.dispatch.PageSelectRunnable
import app.taltenor.TabSwitchAction
import app.mall.mine.MallMineCpFragment
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.ui.base.FragmentPageAdapter
import app.util2.AppUtils
import com.google.android.material.tabs.TabLayout
import com.noober.background.view.BLView
import com.nw.nawa.voice.business.mall.entity.MallTabEntity
import app.util.ResourceUtils
import app.view.ViewHelper
import ranking.MallMinePageFactory
import com.nw.nawa.voice.R

/**
 * Pager with seven tabs whose ids 0 to 6 equal their positions. Position 4 is a
 * MallMineCpFragment; the other pages come from MallMinePageFactory.
 */
class MallMineFragment : BindingFragment<app.binding.ProfilePagerBinding>() {
    /**
     * Registered on the tab layout only after all the tabs exist. Because of that, the selection
     * made when the first tab is added does not reach it.
     */
    @JvmField
    val tabSelectedListener = TabSwitchAction(4, this)

    /**
     * Registered on the pager before the adapter is attached.
     */
    @JvmField
    val pageChangeCallback = MallPageCallback(this)

    override fun getLogTag(): String {
        return "MallMineF"
    }

    override fun createBinding(inflater: LayoutInflater): app.binding.ProfilePagerBinding {
        // Uses a different layout from MallFragment, and the root is cast to ConstraintLayout only
        // once every required view has been found.
        val inflate = inflater.inflate(2131558662, null as ViewGroup?, false)
        // Views are looked up in this order: back, help, tab layout, title, divider line, pager.
        // The first one missing throws a NullPointerException with its resource name, and no
        // binding is built.
        val findViewByIdRecursive = AppUtils.findViewByIdRecursive(R.id.iv_back, inflate) as ImageView?
        if (findViewByIdRecursive != null) {
            val findViewByIdRecursive2 = AppUtils.findViewByIdRecursive(R.id.iv_help, inflate) as ImageView?
            if (findViewByIdRecursive2 != null) {
                val findViewByIdRecursive3 = AppUtils.findViewByIdRecursive(R.id.tab_layout, inflate) as TabLayout?
                if (findViewByIdRecursive3 != null) {
                    val findViewByIdRecursive4 = AppUtils.findViewByIdRecursive(R.id.tv_title, inflate) as TextView?
                    if (findViewByIdRecursive4 != null) {
                        // The divider must exist, although it is not passed into the binding.
                        val findViewByIdRecursive5 = AppUtils.findViewByIdRecursive(R.id.view_line_2, inflate) as BLView?
                        if (findViewByIdRecursive5 != null) {
                            val findViewByIdRecursive6 = AppUtils.findViewByIdRecursive(R.id.view_pager, inflate) as ViewPager2?
                            if (findViewByIdRecursive6 != null) {
                                // The help icon is the second view handed to the binding.
                                return ProfilePagerBinding(inflate as ConstraintLayout, findViewByIdRecursive, findViewByIdRecursive2, findViewByIdRecursive3, findViewByIdRecursive4, findViewByIdRecursive6)
                            }
                            val resources = inflate.resources
                            val resourceName = resources.getResourceName(2131364012)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                        val resources2 = inflate.resources
                        val resourceName2 = resources2.getResourceName(2131363996)
                        throw NullPointerException("Missing required view with ID: " + resourceName2)
                    }
                    val resources3 = inflate.resources
                    val resourceName3 = resources3.getResourceName(2131363832)
                    throw NullPointerException("Missing required view with ID: " + resourceName3)
                }
                val resources4 = inflate.resources
                val resourceName4 = resources4.getResourceName(2131363386)
                throw NullPointerException("Missing required view with ID: " + resourceName4)
            }
            val resources5 = inflate.resources
            val resourceName5 = resources5.getResourceName(2131362662)
            throw NullPointerException("Missing required view with ID: " + resourceName5)
        }
        val resources6 = inflate.resources
        val resourceName6 = resources6.getResourceName(2131362329)
        throw NullPointerException("Missing required view with ID: " + resourceName6)
    }

    /**
     * Handler index 0 goes to the back view and index 1 to the binding's ivAction view. Nothing is
     * wired when the binding is null.
     */
    override fun bindClicks() {
        val binding = binding
        if (binding != null) {
            ViewUtils.setClickListener(binding.ivBack, null, MallMineClickHandler(this, 0), 3)
            ViewUtils.setClickListener(binding.ivAction, null, MallMineClickHandler(this, 1), 3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        if (binding != null) {
            // The binding is read again before the tab step and the pager step, and each step is
            // skipped if the binding is null at that point.
            adjustTopMargin(binding.tvTitle, 10.0f)
            ViewHelper.mirrorForRtl(binding.ivBack)
            val binding2 = this.binding
            if (binding2 != null) {
                val tabLayout = binding2.tabLayout
                val list = ArrayList<MallTabEntity>()
                // Unlike in MallFragment, id 4 is present here, so no id after position 3 is
                // shifted.
                list.add(MallTabEntity(0, ResourceUtils.getString(2131952975, null)))
                list.add(MallTabEntity(1, ResourceUtils.getString(2131952122, null)))
                list.add(MallTabEntity(2, ResourceUtils.getString(2131951773, null)))
                list.add(MallTabEntity(3, ResourceUtils.getString(2131952310, null)))
                list.add(MallTabEntity(4, ResourceUtils.getString(2131951910, null)))
                list.add(MallTabEntity(5, ResourceUtils.getString(2131952060, null)))
                list.add(MallTabEntity(6, ResourceUtils.getString(2131951980, null)))
                // Clearing first means a second call replaces the tabs instead of adding seven
                // more.
                tabLayout.removeAllTabs()
                list.forEachIndexed { i, mallTabEntity ->
                    val tab = tabLayout.newTab()
                    // Uses a different tab layout from MallFragment's and inflates it with no
                    // parent, so layout parameters on its root are ignored.
                    val inflate = LayoutInflater.from(context).inflate(2131559126, null as ViewGroup?)
                    if (inflate != null) {
                        val tvTabTitle = inflate.findViewById<TextView>(2131363759)
                        if (tvTabTitle != null) {
                            // Position 0 gets the highlighted colour. The text size is left as the
                            // layout sets it, unlike in MallFragment.
                            tvTabTitle.setTextColor(ResourceUtils.getColor(if (i == 0) 2131099870 else 2131099702))
                            tvTabTitle.setText(mallTabEntity.tabName)
                        }
                        val bluePointView = inflate.findViewById<View>(2131363966)
                        if (bluePointView != null) {
                            // 0 is View.VISIBLE and 4 is View.INVISIBLE. The marker therefore
                            // keeps its space on every tab, but only the first tab shows it.
                            bluePointView.setVisibility(if (i == 0) 0 else 4)
                        }
                    }
                    tab.setCustomView(inflate)
                    // Inserting at index i keeps the tab order equal to the list order.
                    tabLayout.addTab(tab, i)
                }
                tabLayout.addOnTabSelectedListener(tabSelectedListener)
            }
            val list2 = ArrayList<app.ui.base.BaseFragment>()
            // Pages are built from the same ids, in the same order, as the tabs.
            list2.add(MallMinePageFactory.create(0))
            list2.add(MallMinePageFactory.create(1))
            list2.add(MallMinePageFactory.create(2))
            list2.add(MallMinePageFactory.create(3))
            // Built directly rather than through MallMinePageFactory; it must stay at index 4 to match
            // tab id 4.
            list2.add(MallMineCpFragment())
            list2.add(MallMinePageFactory.create(5))
            list2.add(MallMinePageFactory.create(6))
            // The adapter gets all seven pages, one for each tab.
            val fragmentPageAdapter = FragmentPageAdapter(this, list2)
            val binding4 = this.binding
            if (binding4 != null) {
                binding4.viewPager.apply {
                    orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    registerOnPageChangeCallback(pageChangeCallback)
                    setAdapter(fragmentPageAdapter)
                    // Keeps up to two pages on each side of the current one created.
                    offscreenPageLimit = 2
                    // Inside apply, this is the ViewPager2, so the runnable gets the pager and 16.
                    // It runs after the current message on the pager's queue.
                    post(PageSelectRunnable(this, 16))
                }
            }
        }
    }
}
