/*
 * Builds a screen with back, action and title views above a TabLayout whose tabs drive a six-page
 * ViewPager2. createBinding inflates the layout and requires each needed view, and bindClicks
 * hooks the back and action views to MallClickHandler. onViewCreated builds the tabs and the pages
 * from two lists that use the ids 0, 1, 2, 3, 5 and 6 in the same order, so a tab and its page
 * share a position. Tab selections go to a TabSwitchAction and page changes go to a
 * MallPageCallback, both built along with the fragment.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityPagerBinding
import app.dispatch.PageSelectRunnable
import app.taltenor.TabSwitchAction
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.ui.base.FragmentPageAdapter
import app.util2.AppUtils
import app.utils.CommonUtils
import com.google.android.material.tabs.TabLayout
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import com.nw.nawa.voice.business.mall.entity.MallTabEntity
import app.util.ResourceUtils
import app.view.ViewHelper
import com.nw.nawa.voice.R

/**
 * The binding comes from createBinding and may be null, so each step that uses it checks it first.
 */
class MallFragment : BindingFragment<ActivityPagerBinding>() {
    /**
     * Built with 3 and this fragment, and registered on the tab layout only after all tabs have
     * been added.
     */
    @JvmField
    val tabSelectedListener = TabSwitchAction(3, this)

    /**
     * Registered on the pager before its adapter is set.
     */
    @JvmField
    val pageChangeCallback = MallPageCallback(this)

    override fun getLogTag(): String {
        return "MallF"
    }

    override fun createBinding(inflater: LayoutInflater): ActivityPagerBinding {
        // Inflated with no parent and not attached; the root must be a ConstraintLayout, or the
        // cast that builds the binding throws.
        val inflate = inflater.inflate(2131558661, null as ViewGroup?, false)
        // Views are looked up in this order: back, tab layout, action, title, divider line, pager.
        // The first one missing throws a NullPointerException carrying its resource name, so each
        // failure reports only one missing view.
        val findViewByIdRecursive = AppUtils.findViewByIdRecursive(R.id.iv_back, inflate) as ImageView?
        if (findViewByIdRecursive != null) {
            val findViewByIdRecursive2 = AppUtils.findViewByIdRecursive(R.id.tab_layout, inflate) as TabLayout?
            if (findViewByIdRecursive2 != null) {
                val findViewByIdRecursive3 = AppUtils.findViewByIdRecursive(R.id.tv_action, inflate) as BLTextView?
                if (findViewByIdRecursive3 != null) {
                    val findViewByIdRecursive4 = AppUtils.findViewByIdRecursive(R.id.tv_title, inflate) as TextView?
                    if (findViewByIdRecursive4 != null) {
                        // The divider must exist, although it is not passed into the binding.
                        val findViewByIdRecursive5 = AppUtils.findViewByIdRecursive(R.id.view_line_2, inflate) as BLView?
                        if (findViewByIdRecursive5 != null) {
                            val findViewByIdRecursive6 = AppUtils.findViewByIdRecursive(R.id.view_pager, inflate) as ViewPager2?
                            if (findViewByIdRecursive6 != null) {
                                return ActivityPagerBinding(inflate as ConstraintLayout, findViewByIdRecursive, findViewByIdRecursive2, findViewByIdRecursive3, findViewByIdRecursive4, findViewByIdRecursive6)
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
                val resourceName4 = resources4.getResourceName(2131363636)
                throw NullPointerException("Missing required view with ID: " + resourceName4)
            }
            val resources5 = inflate.resources
            val resourceName5 = resources5.getResourceName(2131363386)
            throw NullPointerException("Missing required view with ID: " + resourceName5)
        }
        val resources6 = inflate.resources
        val resourceName6 = resources6.getResourceName(2131362329)
        throw NullPointerException("Missing required view with ID: " + resourceName6)
    }

    /**
     * Does nothing when the binding is null. Otherwise the back view gets handler index 0 and the
     * action view gets index 1.
     */
    override fun bindClicks() {
        val viewBinding = binding
        if (viewBinding != null) {
            ViewUtils.setClickListener(viewBinding.ivBack, null, MallClickHandler(this, 0), 3)
            ViewUtils.setClickListener(viewBinding.tvAction, null, MallClickHandler(this, 1), 3)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val viewBinding = binding
        if (viewBinding != null) {
            // The binding is read again before the tab step and the pager step, and each step is
            // skipped if the binding is null at that point.
            adjustTopMargin(viewBinding.tvTitle, 10.0f)
            ViewHelper.mirrorForRtl(viewBinding.ivBack)
            val tabBinding = binding
            if (tabBinding != null) {
                val tabLayout = tabBinding.tabLayout
                val arrayList = ArrayList<MallTabEntity>()
                // The tab ids skip 4, so from position 4 on each id is one more than its position:
                // position 4 holds id 5 and position 5 holds id 6.
                arrayList.add(MallTabEntity(0, ResourceUtils.getString(2131952975, null)))
                arrayList.add(MallTabEntity(1, ResourceUtils.getString(2131952122, null)))
                arrayList.add(MallTabEntity(2, ResourceUtils.getString(2131951773, null)))
                arrayList.add(MallTabEntity(3, ResourceUtils.getString(2131952310, null)))
                arrayList.add(MallTabEntity(5, ResourceUtils.getString(2131952060, null)))
                arrayList.add(MallTabEntity(6, ResourceUtils.getString(2131951980, null)))
                // Clearing first means a repeated call replaces the tabs instead of adding six
                // more.
                tabLayout.removeAllTabs()
                arrayList.forEachIndexed { i, mallTabEntity ->
                    val tab = tabLayout.newTab()
                    // Inflated with no parent, so any layout parameters declared on the root of
                    // this tab layout are ignored.
                    val inflate = LayoutInflater.from(context).inflate(2131559122, null as ViewGroup?)
                    if (inflate != null) {
                        val tvTabTitle = inflate.findViewById<TextView>(2131363759)
                        if (tvTabTitle != null) {
                            // Only position 0 gets the highlighted colour and 18 sp text; every
                            // other tab gets 15 sp.
                            tvTabTitle.setTextColor(ResourceUtils.getColor(if (i == 0) 2131100082 else 2131100924))
                            tvTabTitle.setTextSize(if (i == 0) 18.0f else 15.0f)
                            tvTabTitle.setText(mallTabEntity.tabName)
                        }
                    }
                    tab.setCustomView(inflate)
                    // Inserting at index i keeps each tab position equal to its list position.
                    tabLayout.addTab(tab, i)
                }
                tabLayout.addOnTabSelectedListener(tabSelectedListener)
            }
            val arrayList2 = ArrayList<app.ui.base.BaseFragment>()
            // The pages use the same ids in the same order as the tabs, so tab position n and page
            // n belong together.
            arrayList2.add(CommonUtils.newPageFragment(0))
            arrayList2.add(CommonUtils.newPageFragment(1))
            arrayList2.add(CommonUtils.newPageFragment(2))
            arrayList2.add(CommonUtils.newPageFragment(3))
            arrayList2.add(CommonUtils.newPageFragment(5))
            arrayList2.add(CommonUtils.newPageFragment(6))
            val fragmentPageAdapter = FragmentPageAdapter(this, arrayList2)
            val pagerBinding = binding
            if (pagerBinding != null) {
                pagerBinding.viewPager.apply {
                    orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    registerOnPageChangeCallback(pageChangeCallback)
                    setAdapter(fragmentPageAdapter)
                    // Keeps up to two pages on each side of the current one created.
                    offscreenPageLimit = 2
                    // Inside apply, this is the ViewPager2, so the runnable gets the pager and 15.
                    // Posting runs it after the current message on the pager's queue.
                    post(PageSelectRunnable(this, 15))
                }
            }
        }
    }
}
