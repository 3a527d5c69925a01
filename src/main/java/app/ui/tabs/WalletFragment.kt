/*
 * Builds the wallet screen: a tab strip and a horizontal pager whose pages come from tab entities
 * chosen for the current user. onInit sets the back and more clicks, calls
 * GPayManager.connect(false) and posts an EventReqMyWallet on the event bus. onViewCreated
 * rebuilds tabEntities and creates one custom tab per entity in the same order. It then registers
 * the page callback, sets the lazily built adapter, submits the same list to it and posts a
 * PageSelectRunnable on the pager. The tab listener and the page callback both receive this
 * fragment.
 */
package app.ui.tabs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.billing.GPayManager
import app.binding.PagerTabHolder
import app.util.ResourceUtils
import app.dispatch.PageSelectRunnable
import app.medal.IndexedSupplier
import app.medal.TabStyleBinder
import app.session.UserSession
import app.ui.base.BindingFragment
import app.view.ViewHelper
import app.view.ViewFinder
import app.wallet.adapter.MultiTypeDelegate
import app.tracking.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.wallet.entity.WalletTabEntity
import com.nw.nawa.voice.global.EventReqMyWallet
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
class WalletFragment : BindingFragment<PagerTabHolder>() {
    override fun getLogTag(): String = "WalletF"

    /**
     * Same guarded chain as the exchange screen: each required view must exist, and a miss throws
     * naming the id assigned last. All six views found go into PagerTabHolder.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(2131558702, null, false)
        var id = 2131362329
        val ivBack = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (ivBack != null) {
            id = 2131362376
            val ivBg = ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?
            if (ivBg != null) {
                id = 2131362381
                val ivMore = ViewFinder.findChildViewById(R.id.iv_wallet_more, view) as ImageView?
                if (ivMore != null) {
                    id = 2131363386
                    val tabLayout = ViewFinder.findChildViewById(R.id.tab_layout, view) as TabLayout?
                    if (tabLayout != null) {
                        id = 2131363832
                        val tvTitle = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                        if (tvTitle != null) {
                            id = 2131364012
                            val viewPager = ViewFinder.findChildViewById(R.id.view_pager, view) as ViewPager2?
                            if (viewPager != null) {
                                return PagerTabHolder(
                                    view as ConstraintLayout, ivBack, ivBg, ivMore, tabLayout, tvTitle, viewPager
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    val tabSelectedListener = TabStyleBinder(5, this)
    val pageChangeCallback = TabPageListener(this)
    val tabEntities = arrayListOf<WalletTabEntity>()
    /**
     * Unchecked cast: a wrong type would only show up when value is first used, which happens when
     * onViewCreated sets the pager adapter.
     */
    @Suppress("UNCHECKED_CAST")
    val adapterLazy: Lazy<MultiTypeDelegate> = lazy(IndexedSupplier(4, this)) as Lazy<MultiTypeDelegate>
    private val adapter get() = adapterLazy.value

    override fun onInit() {
        binding?.let {
            ViewUtils.setClickListener(it.ivBack, null, ItemClickAction(this, 0), 3)
            ViewUtils.setClickListener(it.ivMore, null, ItemClickAction(this, 1), 3)
        }
        GPayManager.connect(false)
        LiveEventBus.get(EventReqMyWallet::class.java).post(EventReqMyWallet())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            ViewHelper.mirrorForRtl(it.ivBack)
            adjustTopMargin(it.tvTitle, 10f)
        }
        // A missing user or null flag counts as not an anchor, so tab 2 is left out.
        val service = UserSession.currentUser?.isAnchorUser ?: false
        // Salary types 2 and 3 do not get the second tab
        val coinShop = UserSession.currentUser?.salaryType != 2
            && UserSession.currentUser?.salaryType != 3

        binding?.let {
            val tabLayout = it.tabLayout
            // Worked cases: an anchor with salaryType 3 gets tab ids 0 and 2 at positions 0 and 1.
            // With no current user, salaryType is null, which is neither 2 nor 3, so tabs 0 and 1
            // appear. Clearing first keeps a repeated onViewCreated from duplicating entries.
            tabEntities.apply {
                clear()
                add(
                    WalletTabEntity(
                        0, ResourceUtils.getString(2131951833, null)
                    )
                )
                if (coinShop) {
                    add(
                        WalletTabEntity(
                            1, ResourceUtils.getString(2131951943, null)
                        )
                    )
                }
                if (service) {
                    add(
                        WalletTabEntity(
                            2, ResourceUtils.getString(2131952151, null)
                        )
                    )
                }
            }
            // Tabs are recreated from scratch so the strip matches tabEntities index for index.
            tabLayout.removeAllTabs()
            tabEntities.forEachIndexed { i, item ->
                val tab = tabLayout.newTab()
                val tabView = LayoutInflater.from(this@WalletFragment.context).inflate(2131559135, null)
                if (tabView != null) {
                    val tvName = tabView.findViewById<TextView>(2131363759)
                    if (tvName != null) {
                        // Only position 0 starts with the first color and a visible indicator. The
                        // others get the second color and an INVISIBLE indicator, which still
                        // keeps its space in the layout.
                        tvName.setTextColor(ResourceUtils.getColor(if (i == 0) 2131099750 else 2131099901))
                        tvName.text = item.tabName
                    }
                    // The non-null assertion throws if the inflated tab view has no view_line.
                    val indicator: View = tabView.findViewById(R.id.view_line)!!
                    indicator.visibility = if (i != 0) View.INVISIBLE else View.VISIBLE
                }
                tab.customView = tabView
                // The tag keeps the entity's tabId, which differs from the position whenever tab 1
                // is skipped.
                tab.tag = item.tabId
                tabLayout.addTab(tab)
            }
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
        }

        binding?.let {
            with(it.viewPager) {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                registerOnPageChangeCallback(pageChangeCallback)
                // This is the first read of adapter, which builds it through IndexedSupplier;
                // submitList then receives the same tabEntities instance this fragment keeps.
                adapter = this@WalletFragment.adapter
                this@WalletFragment.adapter.submitList(tabEntities)
                // post queues the runnable on the pager, so it runs after this setup has returned.
                post(PageSelectRunnable(this, 1))
            }
        }
    }
}
