/*
 * Shows a centered popup of rank history pages: a TabLayout of region scopes above a ViewPager2
 * whose pager adapter is created lazily. setupDialog sizes the content for compact or full mode
 * and wires the close and compact buttons. It then builds the tab entries and their custom views,
 * attaches the tab listener and the page callback, and submits the same entries to the pager.
 * getViewBinding finds every required view under the popup root and throws if one is missing.
 * bindItem changes the selected region, updates the header and rebinds all pages.
 */
package app.ranking.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.RankHistoryBinding
import app.dialog.preview.ViewClickDispatcher
import app.rank.ui2.RankTabAdapter
import app.util.ResourceUtils
import app.ui.base.BaseCenterPopup
import app.tracking.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.apprank.entity.RankTabEntity

class RankHistoryDialog(activity: Activity) : BaseCenterPopup<RankHistoryBinding>(activity) {
    override fun getLogTag(): String = "RankHistoryDialog"

    override fun getImplLayoutId(): Int = R.layout.rank_history

    /**
     * The popup takes 80% of the screen height, truncated to whole pixels. For example, a 2000 px
     * screen gives 1600.
     */
    override fun getPopupHeight(): Int = (ResourceUtils.getScreenHeight() * 0.8f).toInt()

    /**
     * Compact mode shows two tabs instead of three, a 150 dp container instead of 210 dp, and
     * hides the compact toggle. It must be set before setupDialog runs.
     */
    @JvmField
    var isCompact: Boolean = false
    /**
     * The entries shown by the tab strip and the pager. setupDialog clears and refills this list,
     * then submits this same instance to the pager adapter.
     */
    @JvmField
    val tabs: ArrayList<RankTabEntity?> = ArrayList()
    /**
     * The pager adapter is created on first access, which is either setupDialog or bindItem.
     */
    private val vpAdapterLazy = app.vap.LazyFactory.create(
        app.medal.IndexedSupplier(
            13,
            this as Any
        )
    )
    private val vpAdapter: RankTabAdapter
        get() = vpAdapterLazy.value as RankTabAdapter

    // -1 stands for all regions
    var regionId = -1
    /**
     * Everything after the super call depends on mViewBinding. If it is null, no tabs, listeners
     * or pager adapter are set up.
     */
    override fun setupDialog() {
        super.setupDialog()
        val viewBinding = this.mViewBinding
        if (viewBinding != null) {
            val compactBtn = viewBinding.compactToggle
            compactBtn.visibility = (if (this.isCompact) View.GONE else View.VISIBLE)
            val container = viewBinding.container
            val params = container.layoutParams as ConstraintLayout.LayoutParams
            // dp2px converts density-independent pixels to pixels. At density 2, for example,
            // compact gives 300 px and full gives 420 px.
            params.width = ResourceUtils.dp2px((if (this.isCompact) 150 else 210).toFloat())
            container.layoutParams = params
            ViewUtils.setClickListener(
                viewBinding.closeButton,
                null,
                ViewClickDispatcher(9, this as Any),
                3
            )
            ViewUtils.setClickListener(
                compactBtn, null,
                app.click.ClickDispatcher(9, viewBinding, this as Any), 3
            )
            val vb = this.mViewBinding
            if (vb != null) {
                val tabs = vb.tabLayout
                val tl = this.tabs
                // The list is cleared before it is refilled, so calling setup again does not
                // duplicate the entries.
                tl.clear()
                val allTitle = ResourceUtils.getString(R.string.ranking_all, null as Array<Any>?)
                tl.add(RankTabEntity(0, allTitle))
                val regionTitle = ResourceUtils.getString(R.string.profile_region, null as Array<Any>?)
                tl.add(RankTabEntity(1, regionTitle))
                // In compact mode the list stops at ids 0 and 1. Otherwise a third tab with id 2
                // is added.
                if (!this.isCompact) {
                    tl.add(
                        RankTabEntity(
                            2, ResourceUtils.getString(
                                R.string.guild_title, null as Array<Any>?
                            )
                        )
                    )
                }
                // Existing tabs are removed so that tab positions line up with list indices when
                // they are added below.
                tabs.removeAllTabs()
                tl.forEachIndexed { currentIndex, item ->
                    val isFirst = currentIndex == 0
                    val tab =
                        (item as RankTabEntity)
                    val tabHolder = tabs.newTab()
                    val view: View? = LayoutInflater.from(context)
                        .inflate(R.layout.item_gallery_tab, null as ViewGroup?)
                    if (view != null) {
                        val tabNameView = view.findViewById<TextView?>(R.id.tv_tab_title)
                        if (tabNameView != null) {
                            val selectedColorRes = R.color.tab_text_selected_dark
                            val unselectedColorRes = R.color.textColorTertiary
                            tabNameView.setTextColor(
                                ResourceUtils.getColor(if (isFirst) selectedColorRes else unselectedColorRes)
                            )
                            val paintFlags = if (isFirst) android.graphics.Typeface.BOLD else 0
                            tabNameView.setTypeface(null as android.graphics.Typeface?, paintFlags)
                            val selectedBg = R.drawable.ripple_gradient_primary
                            val unselectedBg = R.drawable.rank_tab_unselected_bg
                            tabNameView.setBackgroundResource(if (isFirst) selectedBg else unselectedBg)
                            tabNameView.setText(tab.tabName)
                        }
                    }
                    tabHolder.setCustomView(view)
                    tabs.addTab(tabHolder, currentIndex)
                }
                // This listener is added without clearing existing ones, so each call of
                // setupDialog adds another registration.
                tabs.addOnTabSelectedListener(this.tabSelectedListener)
            }
            val vpBinding = this.mViewBinding
            if (vpBinding != null) {
                val vp = vpBinding.pager
                vp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                vp.registerOnPageChangeCallback(this.pageChangeCallback)
                vp.adapter = vpAdapter
                // Here tabs refers to the entries field, because the local TabLayout named tabs
                // exists only inside the block above.
                vpAdapter.submitList(tabs)
                // The page selection is posted so that it runs after the pager has laid out its
                // pages.
                vp.post(app.dispatch.PageSelectRunnable(vp, 3))
            }
        }
    }

    /**
     * These property initializers run in declaration order during construction, after the fields
     * declared above them.
     */
    private val tabSelectedListener =
        app.medal.TabStyleBinder(11, this as Any)
    private val pageChangeCallback = TabPageChangeCallback(this)

    /**
     * Each view is searched for recursively under the popup root, in a fixed order. The first one
     * that is missing stops the search and throws a NullPointerException naming its resource id.
     * For example, if tv_title is absent, the message names tv_title even when vp is also absent.
     * The root must be a BLConstraintLayout, or the cast throws.
     */
    override fun getViewBinding(): RankHistoryBinding {
            val rootView: View = this.popupImplView
            val chargeAlertView =
                app.util2.AppUtils.findViewByIdRecursive(R.id.btn_charge, rootView) as ImageView?
            if (chargeAlertView != null) {
                val closeButton =
                    app.util2.AppUtils.findViewByIdRecursive(R.id.iv_close, rootView) as ImageView?
                if (closeButton != null) {
                    val compactToggle =
                        app.util2.AppUtils.findViewByIdRecursive(R.id.iv_rank_compact, rootView) as ImageView?
                    if (compactToggle != null) {
                        val container =
                            app.util2.AppUtils.findViewByIdRecursive(R.id.rank_history_container, rootView) as LinearLayout?
                        if (container != null) {
                            val tabs =
                                app.util2.AppUtils.findViewByIdRecursive(R.id.tabs, rootView) as TabLayout?
                            if (tabs != null) {
                                val title =
                                    app.util2.AppUtils.findViewByIdRecursive(R.id.tv_title, rootView) as TextView?
                                if (title != null) {
                                    val tvToday =
                                        app.util2.AppUtils.findViewByIdRecursive(R.id.tv_today, rootView) as TextView?
                                    if (tvToday != null) {
                                        val pager =
                                            app.util2.AppUtils.findViewByIdRecursive(R.id.vp, rootView) as ViewPager2?
                                        if (pager != null) {
                                            return RankHistoryBinding(
                                                (rootView as com.noober.background.view.BLConstraintLayout),
                                                chargeAlertView,
                                                closeButton,
                                                compactToggle,
                                                container,
                                                tabs,
                                                title,
                                                pager
                                            )
                                        }
                                        val missingId =
                                            rootView.getResources().getResourceName(R.id.vp)
                                        throw NullPointerException("Missing required view with ID: $missingId")
                                    }
                                    val missingId =
                                        rootView.getResources().getResourceName(R.id.tv_today)
                                    throw NullPointerException("Missing required view with ID: $missingId")
                                }
                                val missingId =
                                    rootView.getResources().getResourceName(R.id.tv_title)
                                throw NullPointerException("Missing required view with ID: $missingId")
                            }
                            val missingId =
                                rootView.getResources().getResourceName(R.id.tabs)
                            throw NullPointerException("Missing required view with ID: $missingId")
                        }
                        val missingId =
                            rootView.getResources()
                                .getResourceName(R.id.rank_history_container)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    }
                    val missingId =
                        rootView.getResources().getResourceName(R.id.iv_rank_compact)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
                val missingId = rootView.getResources().getResourceName(R.id.iv_close)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
            val missingId = rootView.getResources().getResourceName(R.id.btn_charge)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

    companion object {
        // Shows the given region (-1 for all regions) in the header and refreshes the pages
        @JvmStatic
        fun bindItem(
            dialog: RankHistoryDialog,
            binding: RankHistoryBinding,
            regionId: Int
        ) {
            val tvRegionName = binding.regionName
            val ivFlag = binding.regionImage
            // The region is stored on the dialog before the header is updated and the pages are
            // refreshed.
            dialog.regionId = regionId
            // For -1 the header shows a fixed drawable and the all-regions string. Any other id
            // shows the current user's region image and short code, not data looked up by the
            // given id.
            if (regionId == -1) {
                ivFlag.setImageResource(R.drawable.ic_ai_recommend_avatar)
                tvRegionName.text = ResourceUtils.getString(R.string.all_region, null as Array<Any>?)
            } else {
                val user = app.session.UserSession.currentUser
                val url = user?.regionInfoVO?.imgFileUrl
                app.image.ImageLoader.loadScaledImage(url, ivFlag)
                val user2 = app.session.UserSession.currentUser
                val simpleCode = user2?.regionInfoVO?.simpleCode
                // If there is no user, region or code, toString on the null value makes the header
                // show the text null.
                tvRegionName.text = simpleCode.toString()
            }
            // Rebinds every page so that it is redrawn for the newly stored region.
            dialog.vpAdapter.notifyDataSetChanged()
        }

        const val INITIAL_VALUE = 0
    }
}
