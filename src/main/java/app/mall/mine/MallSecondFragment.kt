/*
 * Shows one sub page of a mall category as a two-column grid of shop cards, with a footer that
 * reflects the current selection and the user's balance. The category and sub page come in as
 * fragment arguments and are read in onCreate. From then on they pick the list endpoint, the
 * request type and which footer controls updateView shows. onViewCreated wires a refresh layout
 * whose listener calls loadMallList, which signs the paging parameters, posts them and binds the
 * response to the view lifecycle. Page numbers live in shared counters on AppUtils, and the
 * autoRefresh at the end of onViewCreated resets the counter before any load-more advances it.
 */
package app.mall.mine

import app.request.setDefaultHandler
import app.request.setRetryHandler
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.ui.base.BindingFragment
import app.list.events.ItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import com.nw.nawa.voice.global.EventOnMyUserInfoChange
import com.nw.nawa.voice.global.EventOnWalletChange
import databinding.MallSecondBinding
import ext.clicks
import app.net.MultiHandler
import net.rentarex.HttpRequestFactory
import app.image.GlideRequestManager
import app.image.ImageLoader
import app.billing2.TaggedCallback
import app.taltenor.ResponseCallback
import app.medal.ListResultHandler
import app.login2.NavigationClickListener
import app.network.HttpManager
import app.popup2.FriendSendDialog
import app.api.CameraSessionCallback
import app.session.UserSession
import app.list.adapter.ShopCardDelegate
import app.task.RequestSigner
import app.util.ResourceUtils
import app.util.AppUtils
import vip.VipUtils
import app.tracking.ViewUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.Logger2

/**
 * Suppresses the lint warning for text built by concatenation, as in the balance and price text
 * set in updateView.
 */
@SuppressLint("SetTextI18n")
class MallSecondFragment : BindingFragment<MallSecondBinding>() {

    companion object {
        /** A sub page of mall category [fatherPage]: [subPage] picks which of its lists it shows. */
        @JvmStatic
        fun newInstance(fatherPage: Int, subPage: Int): MallSecondFragment = MallSecondFragment().apply {
            // The keys must match the ones onCreate reads back; a missing key reads as 0 there.
            arguments = Bundle().apply {
                putInt("fatherPage", fatherPage)
                putInt("subPage", subPage)
            }
        }

        /**
         * Loads one page for the fragment's category and sub page: refresh true starts at page
         * one, false fetches the next page. typeOf<List<ShopEntity>>().javaType needs the opt-in
         * and supplies the type the response is parsed into.
         */
        @OptIn(ExperimentalStdlibApi::class)
        @JvmStatic
        fun loadMallList(fragment: MallSecondFragment, refresh: Boolean) {
            // viewLifecycleOwner throws when the fragment has no view, so the call is dropped once
            // the view is gone.
            if (fragment.isViewDetached()) return
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            val fatherPage = fragment.fatherPage
            val subPage = fragment.subPage
            val resultHandler = ListResultHandler(fragment, refresh, 4)
            // fatherPage picks the endpoint: 0 to 3, 5 and 6 each map to one path, and any other
            // value gives an empty path.
            val url = when (fatherPage) {
                0 -> "/giftCar/listMallByType"
                1 -> "/headwear/listMallByType"
                2 -> "/chatBubble/listMallByType"
                3 -> "/soundWave/listMallByType"
                5 -> "/floatingScreen/listMallByType"
                6 -> "/entranceEffect/listMallByType"
                else -> ""
            }
            // Each sub page keeps its own page counter; a refresh starts again from the first page.
            val pageNo = when (subPage) {
                // The counters are keyed by subPage alone, so fragments of different categories
                // that share a subPage also share a counter. Example: a refresh sets flagOne to 1
                // and requests page 1; two load-mores then request pages 2 and 3.
                0 -> {
                    if (refresh) AppUtils.flagOne = 1 else AppUtils.flagOne++
                    AppUtils.flagOne
                }
                1 -> {
                    if (refresh) AppUtils.flagTwo = 1 else AppUtils.flagTwo++
                    AppUtils.flagTwo
                }
                2 -> {
                    if (refresh) AppUtils.flagThree = 1 else AppUtils.flagThree++
                    AppUtils.flagThree
                }
                3 -> {
                    if (refresh) AppUtils.flagFour = 1 else AppUtils.flagFour++
                    AppUtils.flagFour
                }
                else -> 1
            }
            // type carries the sub page, and each request asks for 20 items.
            val params = arrayMapOf("pageNo" to pageNo, "pageSize" to 20, "type" to subPage)
            val callback = ResponseCallback(12, resultHandler)
            // Common params are prepared before signing because sign reads them. The
            // signature is written back into params under "sn".
            HttpManager.prepare(false)
            RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=$url")
            // The request is prepared before the signed map, now holding sn, is added through
            // HttpManager.encodeParams.
            val request = HttpRequestFactory.post(url)
            request.prepare()
            request.addAll(HttpManager.encodeParams(params))
            // The observable is bound to viewLifecycleOwner through AppUtils.bindToDestroy.
            // Results go to CameraSessionCallback and errors to MultiHandler, both built around
            // the same callback, which wraps the ListResultHandler made for this refresh flag.
            AppUtils.bindToDestroy(request.toObservable(typeOf<List<ShopEntity>>().javaType), viewLifecycleOwner)
                .subscribe(CameraSessionCallback(12, callback), MultiHandler(10, url, callback))
        }
    }

    /**
     * Read by updateView; its isSelect decides whether the price, go button or VIP footer appears.
     */
    var shopEntity: ShopEntity? = null
    var detailHolder: FriendSendDialog? = null
    /**
     * Set from arguments in onCreate. fatherPage picks the endpoint; subPage picks the page
     * counter, request type, adapter mode and footer layout.
     */
    var fatherPage = 0
    var subPage = 0

    /**
     * Kept as a Lazy so the adapter is built on first use of adapter.
     */
    private val adapterLazy = lazy { ShopCardDelegate(false) }
    val adapter: ShopCardDelegate by adapterLazy

    override fun getLogTag(): String = "PageMallSecondF"

    override fun createBinding(inflater: LayoutInflater): ViewBinding =
        MallSecondBinding.inflate(inflater)

    /**
     * Refreshes the footer from shopEntity and the session, and returns without effect while the
     * view is unbound. The balance is always rewritten, then only the controls for the current
     * subPage change; other subPage values touch nothing else.
     */
    fun updateView() {
        val viewBinding = binding ?: return
        val layoutPrice = viewBinding.layoutPrice
        val llVip = viewBinding.llVip
        val ivVipBadge = viewBinding.ivVipBadge
        val layoutUnselected = viewBinding.layoutUnselected
        viewBinding.tvBalance.text = UserSession.balance().toString()
        when (subPage) {
            0 -> {
                if (shopEntity?.isSelect == true) {
                    layoutPrice.isVisible = true
                    layoutUnselected.isVisible = false
                    // Example: goldPrice 100 and effectiveTime 7 give "100 / " followed by
                    // day_info formatted with 7.
                    viewBinding.tvPrice.text = "${shopEntity?.goldPrice} / ${ResourceUtils.getString(R.string.day_info, shopEntity?.effectiveTime)}"
                } else {
                    layoutUnselected.isVisible = true
                    layoutPrice.isVisible = false
                }
            }
            1 -> {
                val tvGo = viewBinding.tvGo
                // Shown only when an item is selected and it has a non-empty skipUri.
                tvGo.isVisible = shopEntity?.isSelect == true && shopEntity?.skipUri.isNullOrEmpty().not()
            }
            2 -> {
                val userInfo = UserSession.currentUser
                ImageLoader.loadImage(userInfo?.experLevelPic, viewBinding.ivLevel)
                // The level row is shown regardless of selection.
                viewBinding.llLevel.isVisible = true
            }
            3 -> {
                val entity = shopEntity
                if (entity?.isSelect == true) {
                    val vipLevel = UserSession.getVipLevel()
                    // A VIP level of 0 or below hides the badge but still shows llVip while an
                    // item is selected.
                    if (vipLevel > 0) {
                        val res = VipUtils.getVipBadgeRes(vipLevel)
                        // A resource id of 0 skips loading, yet the badge is still made visible
                        // with whatever it held.
                        if (res != 0) {
                            val opt = RequestOptions().placeholder(R.drawable.bg_vip_1).error(R.drawable.bg_vip_1)
                            (Glide.with(ivVipBadge.context) as GlideRequestManager).load(res).apply(opt).into(ivVipBadge)
                        }
                        ivVipBadge.isVisible = true
                    } else {
                        ivVipBadge.isVisible = false
                    }
                    llVip.isVisible = true
                    layoutUnselected.isVisible = false
                } else {
                    llVip.isVisible = false
                    layoutUnselected.isVisible = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val viewBinding = binding ?: return
        val refreshLayout = viewBinding.refreshLayout
        val recyclerView = viewBinding.recyclerView

        ViewUtils.mirrorForRtl(viewBinding.viewDecorEnd)
        ViewUtils.mirrorForRtl(viewBinding.viewDecorStart)

        updateView()

        // The adapter takes subPage as its mode; the grid has two columns and item animations are
        // off.
        adapter.mode = subPage
        recyclerView.layoutManager = QuickGridLayoutManager(recyclerView.context, 2)
        recyclerView.setAdapter(adapter)
        recyclerView.setItemAnimator(null)
        recyclerView.setHasFixedSize(true)
        adapter.isStateViewEnable = true
        adapter.setStateViewLayout(recyclerView.context, R.layout.empty_status_view)

        // Kind 0 is used here only for its refresh and load-more callbacks, which cast the target
        // back to this fragment.
        refreshLayout.setOnRefreshLoadMoreListener(ResponseDispatcher(0, this))

        adapter.setDefaultHandler(TaggedCallback(18, this))
        adapter.setRetryHandler(R.id.rl_retry, ItemClickListener(17, this))
        // autoRefresh triggers onRefresh, so the first load is a refresh that resets this sub
        // page's counter to 1.
        refreshLayout.autoRefresh()
    }

    /**
     * If arguments are null, both pages stay 0; getInt also yields 0 for a missing key.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            fatherPage = it.getInt("fatherPage")
            subPage = it.getInt("subPage")
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they stop with the view. Nothing is registered while
     * the view is unbound.
     */
    override fun observeEvents() {
        val viewBinding = binding ?: return
        LiveEventBus.get(EventOnWalletChange::class.java).observe(viewLifecycleOwner, RefreshObserver(this, 0))
        LiveEventBus.get(EventOnMyUserInfoChange::class.java).observe(viewLifecycleOwner, RefreshObserver(this, 1))

        // MallItemClickListener gets a numeric mode for each control: 0 and 1 for the two action
        // buttons, 2 for tvGo and 4 for llVip.
        viewBinding.tvPrimaryAction.clicks(callback = MallItemClickListener(this, 0))
        viewBinding.tvSecondaryAction.clicks(callback = MallItemClickListener(this, 1))
        viewBinding.tvNavigate.clicks(callback = NavigationClickListener(28))
        viewBinding.tvGo.clicks(callback = MallItemClickListener(this, 2))
        viewBinding.llLevel.clicks(callback = MallItemClickListener(this, viewBinding))
        viewBinding.llVip.clicks(callback = MallItemClickListener(this, 4))
    }
}
