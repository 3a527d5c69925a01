/*
 * Shows a draggable VIP banner settings popup with two tabs backed by a ViewPager2. setupDialog
 * asks VipApi for the banner switches and calls setupTabs from that request's callback. setupTabs
 * rebuilds nine BannerSettingEntity rows keyed "0" to "8" with their on/off state, splits them
 * into two tab entries, builds custom tab views and hands the entries to the pager delegate. The
 * dialog owns the lists, and each rebuild clears them first, so a repeated callback replaces the
 * content instead of appending to it. The tab and pager steps do nothing while mViewBinding is
 * null.
 */
package app.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.binding.DialogBannerSettingBinding
import app.medal.TabStyleBinder
import app.ui.base.BaseDragPopup
import app.util.ResourceUtils
import app.vip.BannerTabDelegate
import com.google.android.material.tabs.TabLayout
import com.noober.background.view.BLConstraintLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.vip.entity.BannerSettingEntity
import com.nw.nawa.voice.business.vip.entity.BannerTabEntity
import host.HostActivity
import vip.VipApi

/**
 * VIP 横幅设置弹窗
 */
class BannerSettingDialog(context: HostActivity) : BaseDragPopup<DialogBannerSettingBinding>(context) {

    /**
     * Created lazily, on its first use inside setupTabs.
     */
    private val vpAdapter: BannerTabDelegate by lazy { BannerTabDelegate(this) }
    /**
     * Entries shown as tabs; this same list instance is passed to submitList.
     */
    private val tabEntries = ArrayList<BannerTabEntity>()
    /**
     * Nine settings rebuilt on every setupTabs call; the first two go to tab 0 and the other seven
     * to tab 1.
     */
    private val bannerSettings = ArrayList<BannerSettingEntity>()
    /**
     * Kept as one instance so it can be removed before it is added again, which avoids duplicate
     * registrations when setupTabs runs twice.
     */
    private val tabListener = TabStyleBinder(1, this)

    /**
     * Held as a field for the same reason: unregistering and then registering keeps exactly one
     * callback on the pager.
     */
    private val pageChangeCallback = TabPageChangeListener(this)

    override fun getImplLayoutId(): Int = R.layout.banner_setting_dialog

    override fun getLogTag(): String = "BannerSettingDialog"

    /**
     * setupTabs runs only from the callback passed to requestBannerSwitch, not directly from here.
     */
    override fun setupDialog() {
        super.setupDialog()
        VipApi.requestBannerSwitch(this) {
            setupTabs(this)
        }
    }

    /**
     * Checks each required view in turn and stores the id being checked in missingId, so the first
     * lookup that returns null leaves that id for the exception message. For example, if tv_title
     * is absent, the nesting stops with missingId equal to R.id.tv_title. Only the tab layout and
     * the pager go into the binding; close, subtitle and title are only checked for presence.
     */
    override fun getViewBinding(): DialogBannerSettingBinding {
        val rootView = popupImplView
        var missingId = R.id.iv_close
        if ((h1.i_2.c(R.id.iv_close, rootView) as ImageView?) != null) {
            missingId = R.id.tab_layout
            val tabLayout = (h1.i_2.c(R.id.tab_layout, rootView) as TabLayout?)
            if (tabLayout != null) {
                missingId = R.id.tv_subtitle
                if ((h1.i_2.c(R.id.tv_subtitle, rootView) as TextView?) != null) {
                    missingId = R.id.tv_title
                    if ((h1.i_2.c(R.id.tv_title, rootView) as TextView?) != null) {
                        missingId = R.id.view_pager
                        val viewPager = (h1.i_2.c(R.id.view_pager, rootView) as ViewPager2?)
                        if (viewPager != null) {
                            // The root is cast to BLConstraintLayout, so any other root type
                            // throws ClassCastException here rather than the NullPointerException
                            // below.
                            return DialogBannerSettingBinding(rootView as BLConstraintLayout, tabLayout, viewPager)
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name for a readable error.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * Id of the first tab entry, and the page the pager returns to after every rebuild.
         */
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun setupTabs(dialog: BannerSettingDialog) {
            val settings = dialog.bannerSettings
            // Cleared first so a repeated callback rebuilds nine entries rather than eighteen.
            settings.clear()
            val title0 = ResourceUtils.getString(R.string.svip_broadcast, null)
            val enabled0 = VipApi.isSwitchOn("0")
            // Each entry pairs a string key with a localized title and VipApi.isSwitchOn for that
            // same key. The keys are added in order "0" to "8", and that order decides which tab
            // each entry lands in.
            settings.add(BannerSettingEntity("0", title0, enabled0))
            val title1 = ResourceUtils.getString(R.string.my_protection, null)
            val enabled1 = VipApi.isSwitchOn("1")
            settings.add(BannerSettingEntity("1", title1, enabled1))
            val title2 = ResourceUtils.getString(R.string.svip_broadcast, null)
            val enabled2 = VipApi.isSwitchOn("2")
            settings.add(BannerSettingEntity("2", title2, enabled2))
            val title3 = ResourceUtils.getString(R.string.promo_banner, null)
            val enabled3 = VipApi.isSwitchOn("3")
            settings.add(BannerSettingEntity("3", title3, enabled3))
            val title4 = ResourceUtils.getString(R.string.car_avatar_frame, null)
            val enabled4 = VipApi.isSwitchOn("4")
            settings.add(BannerSettingEntity("4", title4, enabled4))
            val title5 = ResourceUtils.getString(R.string.svip_user, null)
            val enabled5 = VipApi.isSwitchOn("5")
            settings.add(BannerSettingEntity("5", title5, enabled5))
            val title6 = ResourceUtils.getString(R.string.my_protection, null)
            val enabled6 = VipApi.isSwitchOn("6")
            settings.add(BannerSettingEntity("6", title6, enabled6))
            val title7 = ResourceUtils.getString(R.string.is_visible, null)
            val enabled7 = VipApi.isSwitchOn("7")
            settings.add(BannerSettingEntity("7", title7, enabled7))
            val title8 = ResourceUtils.getString(R.string.vip_user, null)
            val enabled8 = VipApi.isSwitchOn("8")
            settings.add(BannerSettingEntity("8", title8, enabled8))
            val tabListener = dialog.tabListener
            val tabEntries = dialog.tabEntries
            val tabBinding = dialog.mViewBinding
            // Without a binding no tabs are built, but the settings above are still rebuilt.
            if (tabBinding != null) {
                val tabLayout = tabBinding.tabLayout
                tabEntries.clear()
                val firstTitle = ResourceUtils.getString(R.string.setting_title, null)
                // take(2) gives keys "0" and "1", and drop(2) for the second tab gives "2" through
                // "8". toMutableList puts each slice in a new list.
                val firstItems = settings.take(2).toMutableList()
                tabEntries.add(BannerTabEntity(INITIAL_INDEX, firstTitle, firstItems))
                val secondTitle = ResourceUtils.getString(R.string.bubble, null)
                val secondItems = settings.drop(2).toMutableList()
                tabEntries.add(BannerTabEntity(1, secondTitle, secondItems))
                // Clears existing tabs so a rebuild does not add a second set.
                tabLayout.removeAllTabs()
                tabEntries.forEachIndexed { index, element ->
                    val entity = element as BannerTabEntity
                    val tab = tabLayout.newTab()
                    val customView = LayoutInflater.from(dialog.context)
                        .inflate(R.layout.layout_tab_all, null as ViewGroup?)
                    // The dot shows only on the first tab, and only when there is more than one
                    // tab. With the two entries built here it is visible at index 0 and invisible
                    // at index 1.
                    customView?.findViewById<View?>(R.id.dot_selected)?.visibility =
                        if (index == 0 && tabEntries.size != 1) View.VISIBLE else View.INVISIBLE
                    customView?.findViewById<TextView?>(R.id.title)?.apply {
                        // The first tab starts in the highlight color and the others in grey,
                        // which matches the pager starting on INITIAL_INDEX.
                        setTextColor(
                            ResourceUtils.getColor(
                                if (index == 0) R.color.color_FF4D9F else R.color.color_666666
                            )
                        )
                        text = entity.tabName
                    }
                    tab.setCustomView(customView)
                    // The tag carries the entity's tabId, 0 or 1.
                    tab.tag = entity.tabId
                    tabLayout.addTab(tab)
                }
                // Removing before adding keeps a single listener when setupTabs runs more than
                // once.
                tabLayout.removeOnTabSelectedListener(tabListener)
                tabLayout.addOnTabSelectedListener(tabListener)
            }

            val callback = dialog.pageChangeCallback
            val pagerBinding = dialog.mViewBinding
            if (pagerBinding != null) {
                val viewPager = pagerBinding.viewPager
                viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // Same pattern as the tab listener: one registration no matter how many rebuilds
                // happen.
                viewPager.unregisterOnPageChangeCallback(callback)
                viewPager.registerOnPageChangeCallback(callback)
                viewPager.adapter = dialog.vpAdapter
                dialog.vpAdapter.submitList(tabEntries)
                // Passing false jumps without smooth scrolling, so every rebuild reopens the first
                // tab.
                viewPager.setCurrentItem(INITIAL_INDEX, false)
            }
        }
    }
}
