/*
 * Shows a draggable popup with the user's header, balance and a two-tab pager, then loads the
 * /redpacket/config answer to fill the pager and the reward preview. setupDialog does all the
 * wiring: it fills the header, builds the tabs and the pager and links them, then sends a signed
 * GET whose result goes through onFinish. onFinish is also stored in configResult, so
 * onConfigResult reaches it. coinCount, redpackCount and giftPicUrl are shared between onFinish
 * and setNewCoin/setGiftPreview, and both setters write the same three header views, so the later
 * call decides what is shown. getViewBinding builds the binding by looking up each required view
 * in turn and throws if one is not found.
 */
package app.taltenor

import app.util.ToastUtils
import app.util.ResourceUtils
import app.common.Logger2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.binding.BadgeBinding2
import app.binding.ValnoToDialogBinding
import app.core.TaggedHandler
import app.image.ImageLoader
import app.valnoto.ui.ValnoToPagerAdapter
import app.network.HttpManager
import app.task.RequestSigner
import app.text.CommonUtils
import app.tracking.onClick
import app.ui.base.BaseDragPopup
import app.util2.AppUtils
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToConfigEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToTabEntity
import com.nw.nawa.voice.global.EventOnWalletChange
import com.nw.nawa.voice.global.EventReqMyWallet
import host.HostActivity
import net.rentarex.HttpRequestFactory
import pag.loadPag
import app.params.HashCombiner
import app.session.UserSession
import app.view.ViewFinder
/**
 * Needs the HostActivity that owns the popup; the binding is read through mViewBinding, which
 * every view step treats as possibly null.
 */
class ValnoToDialog(
    hostActivity: HostActivity,
) : BaseDragPopup<ValnoToDialogBinding>(hostActivity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_lucky_bag
    }

    /**
     * Lazy, so the adapter is made on first use in setupDialog, after the dialog exists to be
     * passed in.
     */
    private val vpAdapter by lazy { ValnoToPagerAdapter(this) }
    override fun getLogTag(): String = "RoomValnoToDialog"

    private var config: TaggedHandler? = null
    /**
     * Holds the tab entities in display order; index i here is the tab position and the pager page
     * i. setupDialog clears and refills it, so a second setup never duplicates tabs.
     */
    val tabList = mutableListOf<ValnoToTabEntity>()
    /**
     * Coin amount shown in the header; written by onFinish from the config and by setNewCoin.
     */
    @JvmField var coinCount = 0
    @JvmField var redpackCount = 0
    @JvmField var giftPicUrl: String? = null

    // TabSelectedListener
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // Drives the pager from the tab and marks the tab as selected with its indicator and
        // light_blue title. Setting currentItem fires onPageSelected, which selects this same tab
        // again; TabLayout reports that as a reselect, so the round trip stops at onTabReselected.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let { mViewBinding?.viewPager?.currentItem = it.position }
            tab?.customView?.findViewById<View>(R.id.v_tab_indicator)?.isVisible = true
            val selectedTextView = tab?.customView?.findViewById<TextView>(R.id.tvTitle)
            selectedTextView?.apply {
                setTextColor(ResourceUtils.getColor(R.color.light_blue))
            }
        }

        // Restores the unselected look: the indicator is set to gone and the title turns white.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<View>(R.id.v_tab_indicator)?.isGone = true
            val unselectedTextView = tab?.customView?.findViewById<TextView>(R.id.tvTitle)
            unselectedTextView?.setTextColor(
                ResourceUtils.getColor(R.color.white)
            )
        }

        // Left empty on purpose; the pager callback's selectTab on an already-selected tab lands
        // here and must do nothing.
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Keeps the tab strip in step when the page changes by swipe. It returns early if the
        // binding is gone.
        override fun onPageSelected(position: Int) {
            val tabLayout = mViewBinding?.tabLayout ?: return
            tabLayout.selectTab(tabLayout.getTabAt(position))
        }
    }

    /**
     * Must run after the popup view is inflated, because every step reads mViewBinding; the config
     * request is sent on each call.
     */
    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.let { binding ->
            LiveEventBus.get(EventOnWalletChange::class.java).observe(this) {
                binding.tvBalance.text = UserSession.balance().toString()
            }
        }
        // The balance observer is registered above before this request is posted, so a wallet
        // change event that follows the request updates tvBalance.
        LiveEventBus.get(EventReqMyWallet::class.java).post(EventReqMyWallet())

        mViewBinding?.let { binding ->
            val titleBinding = binding.userInfo
            val ivGradePresentIcon = titleBinding.ivLevel
            // 頭像
            UserSession.currentUser?.let { user ->
                val isAr = ResourceUtils.isRtl()
                // The right-to-left layout picks the _ar banner asset; any other direction uses
                // the default banner.
                if (isAr) {
                    titleBinding.pagBanner.loadPag("assets://pag/lucky_bag_banner_ar.pag")
                } else {
                    titleBinding.pagBanner.loadPag("assets://pag/lucky_bag_banner.pag")
                }
                ImageLoader.loadImageWithOptions(
                    user.avatar,
                    titleBinding.ivAvatar,
                    user.vipInfo?.vipLevel,
                )
                titleBinding.tvNick.text = user.nick
                // The level icon is loaded only when experLevelPic has text; otherwise the icon is
                // hidden rather than left showing an old image.
                val hasGradePic = !user.experLevelPic.isNullOrEmpty()
                // 赠送等级图标
                if (hasGradePic) {
                    ImageLoader.loadScaledImage(user.experLevelPic, ivGradePresentIcon)
                }
                ivGradePresentIcon.isVisible = hasGradePic
            } ?: run {
                titleBinding.clUserInfo.isGone = true
            }

            // TabLayout初始化逻辑
            val tabLayout = binding.tabLayout
            // With no current user, the branch above hides clUserInfo instead, but the tabs are
            // still built here.
            tabList.clear()
            tabList.add(
                ValnoToTabEntity(0, ResourceUtils.getString(R.string.hundred_bag, null))
            )
            tabList.add(
                ValnoToTabEntity(1, ResourceUtils.getString(R.string.hourly_bag, null))
            )
            // Removing the old tabs first keeps the strip matched to tabList index by index, which
            // the pager sync relies on.
            tabLayout.removeAllTabs()

            // 批量添加Tab并使用自定义布局
            tabList.forEachIndexed { index, item ->
                tabLayout.addTab(tabLayout.newTab().apply {
                    // The indicator starts visible only for index 0 and only when there is more
                    // than one tab; with the two tabs here, tab 0 shows it and tab 1 hides it.
                    // Inflating with a null parent leaves layout params to the tab view.
                    customView = LayoutInflater.from(context)
                        .inflate(R.layout.item_lucky_bag_tab, null).apply {
                            // 设置指示器（第一个Tab显示）
                            findViewById<View>(R.id.v_tab_indicator)?.isInvisible =
                                !(index == 0 && tabList.size != 1)

                            // 设置标题文字和颜色
                            findViewById<TextView>(R.id.tvTitle)?.apply {
                                text = item.tabName
                                setTextColor(
                                    if (index == 0) ResourceUtils.getColor(R.color.light_blue)
                                    else ResourceUtils.getColor(R.color.white)
                                )
                            }
                        }
                    // The tab id is the entity's tabId, 0 or 1.
                    id = item.tabId
                })
            }

            // The listener is attached after all tabs exist, so building the tabs does not move
            // the pager.
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
            binding.viewPager.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // The page callback is registered before the adapter is set, so the first page
                // selection already syncs the tab strip.
                registerOnPageChangeCallback(pageChangeCallback)
                adapter = vpAdapter
                // Equal to the tab count (2), so both pages stay built and both receive the config
                // payload from onFinish.
                offscreenPageLimit = tabList.size
                vpAdapter.submitList(tabList)
                // Jumps to page 0 without animation, matching tab 0, which was styled as selected
                // above.
                setCurrentItem(0, false)
            }

            // 商店
            binding.tvBalance.onClick {
                // Tapping the balance opens the web page for the hourly bag route.
                push(WebActivity) {
                    WebActivity.getQuery(
                        it,
                        AWebViewUrl.getH5Url2(AWebViewUrl.ROUTE_HOUR_BAG_PAGE),
                    )
                }
            }
            binding.ivHelp.onClick {
                push(WebActivity) {
                    ValnoToAnnouncement.getQuery(
                        it
                    )
                }
            }
            binding.ivClose.onClick { dismiss() }
        }

        // Success needs both code 200 and a non-null entity. A 200 with a null entity is handled
        // like an error. On failure, msg goes to ToastUtils.show only when it is non-empty, and the dialog
        // is always dismissed.
        val onFinish: (Int, ValnoToConfigEntity?, String) -> Unit = { code, entity, msg ->
            if (code == 200 && entity != null) {
                // Each page gets a notifyItemChanged with the entity as payload, so the adapter
                // can apply the config without rebinding from scratch.
                tabList.forEachIndexed { index, valnoToTabEntity ->
                    vpAdapter.notifyItemChanged(index, entity)
                }
                // Only the first list entries are used; for example redpackCoinList [100, 500]
                // gives coinCount 100 and the header shows 100, and a null or empty list gives 0.
                coinCount = entity.redpackCoinList?.firstOrNull() ?: 0
                giftPicUrl = entity.giftList?.firstOrNull()?.picUrl
                redpackCount = entity.redpackNumList?.firstOrNull() ?: 0
                setNewCoin(coinCount)
            } else {
                if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
                dismiss()
            }
        }
        // Stored after onFinish is built, so onConfigResult does nothing before setupDialog has
        // run.
        configResult = onFinish
        // Signed GET request for the lucky bag configuration
        val params = HashCombiner.create(0, false)
        RequestSigner.sign(params, RequestSigner.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/redpacket/config")
        val request = HttpRequestFactory.get("/redpacket/config")
        // Called before toObservable, so the request is ready when the observable is built; the
        // encoded params go to the parser, not the URL call.
        request.prepare()
        val data = HttpManager.encodeParams(params)
        // bindLifecycle ties the subscription to this dialog. An error arrives as code -1 with its
        // message, or "" when the message is null.
        app.lifecycle.LifecycleBinder.bindLifecycle(
            request.toObservable(
                RequestSigner.createParser(request.param, "data", data, ValnoToConfigEntity::class.java, false)
            ),
            this
        ).subscribe(
            { value: Any? -> onFinish(200, value as ValnoToConfigEntity?, "") },
            { e: Throwable -> onFinish(-1, null, e.message ?: "") }
        )
    }

    /** What setupDialog does with the /redpacket/config answer; ResponseCallback kind 0 hands it here. */
    private var configResult: ((Int, ValnoToConfigEntity?, String) -> Unit)? = null

    /**
     * Passes the result to the handler saved by setupDialog; before that it is a no-op because
     * configResult is null.
     */
    fun onConfigResult(code: Int, entity: ValnoToConfigEntity?, msg: String) {
        configResult?.invoke(code, entity, msg)
    }

    /**
     * Stops the banner animation and frees its cache before the base class dismisses, while the
     * binding can still be reached.
     */
    override fun onDismissDialog() {
        mViewBinding?.let {
            val pagView = it.userInfo.pagBanner
            pagView?.stop()
            pagView?.freeCache()
        }
        super.onDismissDialog()
    }

    /**
     * Switches the header reward area to coin mode: coin label, wallet coin icon and the plain
     * number.
     */
    fun setNewCoin(coin: Int) {
        coinCount = coin
        mViewBinding?.userInfo?.apply {
            tvRewardLabel.text = ResourceUtils.getString(R.string.coin, null)
            ivReward.setImageResource(R.drawable.ic_wallet_coin)
            tvRewardValue.text = coin.toString()
        }
    }

    /**
     * Switches the same header views to gift mode, loading picUrl into ivReward and writing count
     * through setTextWithNumber with the "x" mark.
     */
    fun setGiftPreview(count: Int, picUrl: String?) {
        giftPicUrl = picUrl
        redpackCount = count
        mViewBinding?.userInfo?.apply {
            tvRewardLabel.text = ResourceUtils.getString(R.string.lsg_gift_count, null)
            ImageLoader.loadScaledImage(picUrl, ivReward)
            CommonUtils.setTextWithNumber(count, tvRewardValue, "x")
        }
    }

    /**
     * Each required view is looked up inside the one before, and the binding is returned only when
     * all are found. The views are the root ConstraintLayout, cl_root, iv_bg, iv_help_3,
     * iv_prize_bg, iv_title_2, user_info (bound as BadgeBinding2), tab_layout, tv_balance,
     * view_pager and stub. iv_bg and iv_title_2 must exist, but they are not passed into the
     * binding.
     */
    override fun getViewBinding(): ValnoToDialogBinding {
        val popupImplView = getPopupImplView()
        // Before each lookup, id is set to a new resource id, and getResourceName later turns it
        // into the name used in the exception.
        var id = 2131361997
        val layout = ViewFinder.findChildViewById(R.id.cl_root, popupImplView) as ConstraintLayout?
        if (layout != null) {
            id = 2131362337
            if ((ViewFinder.findChildViewById(R.id.iv_bg, popupImplView) as ImageView?) != null) {
                id = 2131362514
                val view = ViewFinder.findChildViewById(R.id.iv_help_3, popupImplView) as ImageView?
                if (view != null) {
                    id = 2131362599
                    val view1 = ViewFinder.findChildViewById(R.id.iv_prize_bg, popupImplView) as ImageView?
                    if (view1 != null) {
                        id = 2131362715
                        if ((ViewFinder.findChildViewById(R.id.iv_title_2, popupImplView) as ImageView?) != null) {
                            id = 2131362838
                            val view2 = ViewFinder.findChildViewById(R.id.user_info, popupImplView)
                            if (view2 != null) {
                                val userInfoBinding = BadgeBinding2.bind(view2)
                                id = 2131363386
                                val layout1 = ViewFinder.findChildViewById(R.id.tab_layout, popupImplView) as TabLayout?
                                if (layout1 != null) {
                                    id = 2131363503
                                    val view3 = ViewFinder.findChildViewById(R.id.tv_balance, popupImplView) as TextView?
                                    if (view3 != null) {
                                        id = 2131364012
                                        val pager = ViewFinder.findChildViewById(R.id.view_pager, popupImplView) as ViewPager2?
                                        if (pager != null) {
                                            id = 2131364037
                                            val stub = ViewFinder.findChildViewById(R.id.stub, popupImplView) as ViewStub?
                                            if (stub != null) {
                                                return ValnoToDialogBinding(
                                                    popupImplView as ConstraintLayout, layout, view, view1,
                                                    userInfoBinding, layout1, view3, pager, stub
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null; getResourceName throws its own
        // exception if id is not a valid resource.
        val resourceName = popupImplView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
