/*
 * Runs a four-tab main screen: it builds the view binding, puts home, discovery, message and me
 * child fragments into one container, and switches between them when a tab is tapped, first
 * repainting every tab as unselected and then the chosen one as selected. Tabs use bundled
 * drawables and colours until themeConfig is set, and after that they use its icons and colour
 * strings. Setting up listeners also registers event-bus observers against the view lifecycle,
 * creates the billing client once, and starts the notice, token and version requests;
 * onViewCreated then requests the theme config. unreadCount and hasNewNotice are the shared state
 * that updateMsgBadge turns into red dots.
 */
package app.main

import app.task.RequestSigner

import app.login2.AccountApi
import app.heartbeat.ErrorCallback
import app.api.FindFragment
import vip.VipApi
import app.binding.AvatarInfoBinding
import app.binding.MainFragmentBinding
import app.billing.GPayManager
import app.callback.BusinessCallback
import app.billing2.BillingHelper
import app.chat.MessageFragment
import app.dispatch3.HomeFragment
import app.egg.ServiceFactory
import app.event.dispatch.EventDispatcher
import app.event.observe
import app.room.background2.EventHandlerFunction
import app.image.ImageLoader
import app.json.AppDispatchers
import app.mine.MineFragment
import app.net.ActionCallback
import app.net.CallbackAdapter
import app.network.HttpManager
import notice.chat.NoticeChatLoader
import app.params.ParamsFactory
import prefs.PreferenceStore
import net.rentarex.HttpRequestFactory
import app.request.RequestHelper
import app.room.event.VoiceRoomFragment
import app.lifecycle.LifecycleBinder
import app.share.WebShareDialog
import app.topup.TopUpDialog
import app.ui.FragmentUtils
import app.ui.base.BindingFragment
import app.util2.AppUtils
import app.common.Logger2
import app.util.ResourceUtils
import types.TypeHelper

import com.pridera.common.EventShowAppSettingDialog
import com.pridera.other.agora.EventVolume
import com.pridera.other.nimkit.EventYXLogUpload
import com.pridera.other.nimkit.EventYXConversationChange
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.event.EventOpenNewUserRank
import com.nw.nawa.voice.business.home.event.EventUpdateMine
import com.nw.nawa.voice.business.main.entity.AppThemeConfigEntity
import com.nw.nawa.voice.business.main.entity.VersionEntity
import com.nw.nawa.voice.business.notice_chat.entity.NoticeMsgEntity
import com.nw.nawa.voice.business.room.event.EventLeaveRoom
import com.nw.nawa.voice.global.EventCheckNoticeRedPoint
import com.nw.nawa.voice.global.EventDismissCommonLoading
import com.nw.nawa.voice.global.EventEnterRoom
import com.nw.nawa.voice.global.EventGo2Chat
import com.nw.nawa.voice.global.EventGo2GroupChat
import com.nw.nawa.voice.global.EventGo2NoticeChat
import com.nw.nawa.voice.global.EventJsCallPlayAgencyGift
import com.nw.nawa.voice.global.EventJsCallPlayCp
import com.nw.nawa.voice.global.EventJsCallPlayCustomGift
import com.nw.nawa.voice.global.EventJsCallPlayVehicle
import com.nw.nawa.voice.global.EventOnWalletChange
import com.nw.nawa.voice.global.EventOpenAppRank
import com.nw.nawa.voice.global.EventOpenFamilyApply
import com.nw.nawa.voice.global.EventOpenLink
import com.nw.nawa.voice.global.EventOpenNewWeb
import com.nw.nawa.voice.global.EventOpenSvipRank
import com.nw.nawa.voice.global.EventOpenTopUp
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.global.EventOpenVipF
import com.nw.nawa.voice.global.EventPayResult
import com.nw.nawa.voice.global.EventReqMyUserInfo
import com.nw.nawa.voice.global.EventReqMyWallet
import com.nw.nawa.voice.global.EventShowCommonLoading
import com.nw.nawa.voice.global.EventShowTopUpDialog
import com.nw.nawa.voice.global.EventShowWebDialog
import com.nw.nawa.voice.global.EventSplashDismiss
import com.nw.nawa.voice.manager.socketio.EventReceiveNoticeMsg
import com.nw.nawa.voice.manager.socketio.SocketConnectSuccess
import com.nw.nawa.voice.webview.web.EventOpenFamilyDetail
import com.nw.nawa.voice.webview.web.EventOpenWebShareDialog
import com.nw.nawa.voice.webview.web.EventShareToWhatsApp

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Priority
import com.jeremyliao.liveeventbus.LiveEventBus

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.reflect.typeOf

@SuppressLint("SetTextI18n")
class MainFragment : BindingFragment<MainFragmentBinding>() {

    /**
     * Index of the shown tab, written only by the select methods: 0 home, 1 discovery, 2 msg, 3
     * me.
     */
    var currentTab = 0

    /**
     * Set in onViewCreated, either newly created or found again among this fragment's children;
     * each select method passes its own one to showHideFragment.
     */
    var homeFragment: HomeFragment? = null
    var discoveryFragment: FindFragment? = null
    var msgFragment: MessageFragment? = null
    var meFragment: MineFragment? = null

    var tabFragment: TopUpDialog? = null

    /**
     * When null, the tab methods use bundled drawables and colour resources; when set, they load
     * its icon values and parse its colour strings through parseColorOrWhite.
     */
    var themeConfig: AppThemeConfigEntity? = null

    /**
     * updateMsgBadge combines this with hasNewNotice: the dot shows when the count is above zero
     * or the flag is true, so a negative count counts as none.
     */
    var unreadCount = 0
    /**
     * Rebuilt from scratch on each updateNoticeRedPoint call, which does not repaint the badge
     * itself; call updateMsgBadge afterwards to show the change.
     */
    var hasNewNotice = false

    var purchaseHelper: WebShareDialog? = null

    /**
     * checkVersion sets this to true just before it sends the request and skips sending while it
     * is true; nothing in this class sets it back to false.
     */
    val versionChecking = AtomicBoolean(false)

    override fun getLogTag(): String {
        return "MainF"
    }

    /**
     * Inflates the layout with no parent and then looks up eight required child views in a fixed
     * order, binding the four tab views with AvatarInfoBinding. The binding is built only if every
     * lookup succeeds; the first missing view stops the chain, and the id tracked for it goes into
     * the exception.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val root = inflater.inflate(R.layout.binding_2, null, false)
        // id of the view currently being looked up, reported if it is missing
        var id = R.id.listView
        val discoveryView = AppUtils.findViewByIdRecursive(R.id.listView, root)
        if (discoveryView != null) {
            val discoveryTab = AvatarInfoBinding.bind(discoveryView)
            id = R.id.accountNameView1
            val homeView = AppUtils.findViewByIdRecursive(R.id.accountNameView1, root)
            if (homeView != null) {
                val homeTab = AvatarInfoBinding.bind(homeView)
                id = R.id.button6
                val meView = AppUtils.findViewByIdRecursive(R.id.button6, root)
                if (meView != null) {
                    val meTab = AvatarInfoBinding.bind(meView)
                    id = R.id.lottie
                    val msgView = AppUtils.findViewByIdRecursive(R.id.lottie, root)
                    if (msgView != null) {
                        val msgTab = AvatarInfoBinding.bind(msgView)
                        id = R.id.infoView
                        val homeFragmentContainer = AppUtils.findViewByIdRecursive(R.id.infoView, root) as FrameLayout?
                        if (homeFragmentContainer != null) {
                            id = R.id.skeletonView
                            val fragmentContainer = AppUtils.findViewByIdRecursive(R.id.skeletonView, root) as FrameLayout?
                            if (fragmentContainer != null) {
                                id = R.id.rows
                                val debugButton = AppUtils.findViewByIdRecursive(R.id.rows, root) as ImageView?
                                if (debugButton != null) {
                                    id = R.id.textView14
                                    val menuContainer = AppUtils.findViewByIdRecursive(R.id.textView14, root) as LinearLayout?
                                    if (menuContainer != null) {
                                        // Only the root, the four tab bindings and the debug image
                                        // go into the binding; the two frame layouts and the
                                        // linear layout must exist but are checked for presence
                                        // only.
                                        return MainFragmentBinding(root as ConstraintLayout, discoveryTab, homeTab, meTab, msgTab, debugButton)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to R.id.lottie is found and that one is missing, id holds
        // R.id.lottie here, and getResourceName turns it into its full package:type/entry name for
        // the message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Wires the tab clicks and event observers, then runs start-up work in order: billing client,
     * billing connection, notice list, token check, version check and a background task.
     */
    override fun initListeners() {
        binding?.let {
            // Each listener's number equals the currentTab value that the matching select method
            // assigns: home 0, discovery 1, msg 2, me 3.
            it.homeTab.root.setOnClickListener(MainClickListener(this, 0))
            it.discoveryTab.root.setOnClickListener(MainClickListener(this, 1))
            it.msgTab.root.setOnClickListener(MainClickListener(this, 2))
            it.meTab.root.setOnClickListener(MainClickListener(this, 3))
        }
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are added again
        // for each new view. The number selects the handler; MainFragmentEventObserver gets this
        // fragment, EventDispatcher does not. Within each observer class every number in this list
        // is distinct.
        if (binding != null) {
            observe(viewLifecycleOwner, EventYXConversationChange::class.java, MainFragmentEventObserver(this, 25))
            observe(viewLifecycleOwner, EventReceiveNoticeMsg::class.java, MainFragmentEventObserver(this, 7))
            observe(viewLifecycleOwner, EventShowTopUpDialog::class.java, MainFragmentEventObserver(this, 13))
            observe(viewLifecycleOwner, EventOpenUserProfile::class.java, MainFragmentEventObserver(this, 18))
            observe(viewLifecycleOwner, EventOpenSvipRank::class.java, MainFragmentEventObserver(this, 19))
            observe(viewLifecycleOwner, EventGo2Chat::class.java, MainFragmentEventObserver(this, 20))
            observe(viewLifecycleOwner, EventGo2GroupChat::class.java, MainFragmentEventObserver(this, 21))
            observe(viewLifecycleOwner, EventOpenFamilyDetail::class.java, MainFragmentEventObserver(this, 22))
            observe(viewLifecycleOwner, EventGo2NoticeChat::class.java, MainFragmentEventObserver(this, 23))
            observe(viewLifecycleOwner, EventEnterRoom::class.java, MainFragmentEventObserver(this, 24))
            observe(viewLifecycleOwner, EventOpenNewWeb::class.java, MainFragmentEventObserver(this, 26))
            observe(viewLifecycleOwner, EventOpenTopUp::class.java, MainFragmentEventObserver(this, 0))
            observe(viewLifecycleOwner, EventOpenNewUserRank::class.java, MainFragmentEventObserver(this, 1))
            observe(viewLifecycleOwner, EventShowCommonLoading::class.java, MainFragmentEventObserver(this, 2))
            observe(viewLifecycleOwner, EventDismissCommonLoading::class.java, MainFragmentEventObserver(this, 3))
            observe(viewLifecycleOwner, EventPayResult::class.java, MainFragmentEventObserver(this, 4))
            observe(viewLifecycleOwner, EventSplashDismiss::class.java, MainFragmentEventObserver(this, 5))
            observe(viewLifecycleOwner, EventYXLogUpload::class.java, EventDispatcher(0))
            observe(viewLifecycleOwner, EventVolume::class.java, EventDispatcher(9))
            observe(viewLifecycleOwner, EventLeaveRoom::class.java, MainFragmentEventObserver(this, 6))
            observe(viewLifecycleOwner, EventShowWebDialog::class.java, EventDispatcher(10))
            observe(viewLifecycleOwner, EventShowAppSettingDialog::class.java, MainFragmentEventObserver(this, 8))
            observe(viewLifecycleOwner, EventOnWalletChange::class.java, MainFragmentEventObserver(this, 9))
            observe(viewLifecycleOwner, EventOpenAppRank::class.java, MainFragmentEventObserver(this, 10))
            observe(viewLifecycleOwner, EventOpenLink::class.java, EventDispatcher(11))
            observe(viewLifecycleOwner, EventOpenVipF::class.java, MainFragmentEventObserver(this, 11))
            observe(viewLifecycleOwner, EventJsCallPlayVehicle::class.java, EventDispatcher(12))
            observe(viewLifecycleOwner, EventJsCallPlayCustomGift::class.java, EventDispatcher(13))
            observe(viewLifecycleOwner, EventJsCallPlayAgencyGift::class.java, EventDispatcher(14))
            observe(viewLifecycleOwner, EventJsCallPlayCp::class.java, EventDispatcher(15))
            observe(viewLifecycleOwner, EventShareToWhatsApp::class.java, MainFragmentEventObserver(this, 12))
            observe(viewLifecycleOwner, EventCheckNoticeRedPoint::class.java, MainFragmentEventObserver(this, 14))
            observe(viewLifecycleOwner, SocketConnectSuccess::class.java, MainFragmentEventObserver(this, 15))
            observe(viewLifecycleOwner, EventOpenWebShareDialog::class.java, MainFragmentEventObserver(this, 16))
            observe(viewLifecycleOwner, EventOpenFamilyApply::class.java, MainFragmentEventObserver(this, 17))
        }
        // Create the billing client once
        if (BillingHelper.billingClient == null) {
            val application = ResourceUtils.getApp()
            // The listener is replaced every time this block runs, but the block runs only while
            // BillingHelper.billingClient is null.
            BillingHelper.billingListener = BusinessCallback(5)
            val builder = C1.c_2(application)
            // Both builder assignments must come before the two checks below, which throw
            // IllegalArgumentException if either value is still null.
            builder.c = BillingHelper.requestQueue
            builder.b = l5.d_2(4)
            if (builder.c == null) {
                throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            }
            if (builder.b == null) {
                throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
            }
            val client: C1.d_2
            // The constructor chosen depends on builder.a(). Storing the result in
            // BillingHelper.billingClient is what makes the guard above skip this whole block on
            // later calls.
            if (builder.c != null) {
                val params = builder.b as l5.d_2
                val listener = builder.c as com.netease.nimlib.session.b.h_2
                client = if (builder.a()) C1.y_2(params, application, listener) else C1.d_2(params, application, listener)
            } else {
                val params = builder.b as l5.d_2
                client = if (builder.a()) C1.y_2(params, application) else C1.d_2(params, application)
            }
            BillingHelper.billingClient = client
        }
        Logger2.log(4, "GPayManager", "\u521d\u59cb\u5316\u8fde\u63a5google\u670d\u52a1")
        // Runs on every initListeners call, outside the once-only guard, so it happens each time a
        // new view is set up.
        GPayManager.connect()
        // The loaded notice list is handed to NoticeListCallback, which is built with this
        // fragment and 0.
        NoticeChatLoader.loadList(this, NoticeListCallback(this, 0))
        AccountApi.validateToken(this, true, EventHandlerFunction(15))
        // Also reachable from elsewhere; versionChecking keeps repeated calls from sending a
        // second request.
        checkVersion()
        AppDispatchers.execute(ServiceFactory(16))
    }

    /**
     * Installs the child fragments, shows the home tab, then requests the theme config and the
     * banner switch.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (binding != null) {
            // If a HomeFragment is already among the children, the other three are looked up as
            // well instead of being created, so a second set is never added. Any of those three
            // can come back null if it is not found.
            val existing = findChildFragment(HomeFragment::class.java) as HomeFragment?
            if (existing != null) {
                homeFragment = existing
                discoveryFragment = findChildFragment(FindFragment::class.java) as FindFragment?
                msgFragment = findChildFragment(MessageFragment::class.java) as MessageFragment?
                meFragment = findChildFragment(MineFragment::class.java) as MineFragment?
            } else {
                homeFragment = HomeFragment()
                discoveryFragment = FindFragment()
                msgFragment = MessageFragment()
                meFragment = MineFragment()

                // Runs only for newly created fragments; all four go into the R.id.infoView
                // container in tab order, with 0 passed alongside home as the first of the list.
                loadMultipleRootFragment(R.id.infoView, 0, homeFragment, discoveryFragment, msgFragment, meFragment)
            }
        }
        FragmentUtils.setup(this, false)
        // Runs after the children are assigned so that showHideFragment gets homeFragment. On
        // first view creation themeConfig is usually still null, so the bundled selected home icon
        // is shown.
        selectHomeTab()
        // Handler 1 receives both the theme result and its error; ThemeAndVersionHandler with 2 is
        // used for the version check.
        val onThemeConfig = ThemeAndVersionHandler(this, 1)
        val params = ParamsFactory.create(0, false)
        // Copies HttpManager.commonParams into the new params, with "sn" passed as the extra key
        // argument, before they are encoded.
        RequestHelper.mergeParams(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/config/getAppThemeConfig")
        val request = HttpRequestFactory.get("/config/getAppThemeConfig")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        // The encoded params go to the response parser under "data", together with
        // AppThemeConfigEntity as the target type. Binding to this fragment ties the subscription
        // to its lifecycle. Note that CallbackAdapter is the second subscribe argument here but
        // the first in checkVersion, with different numbers.
        LifecycleBinder.bind(request.toObservable(RequestSigner.createParser(request.param, "data", data, AppThemeConfigEntity::class.java, false)), this)
            .subscribe(ActionCallback(13, onThemeConfig), CallbackAdapter(12, onThemeConfig))
        // Passes null as the second argument; whatever it returns is not used here.
        VipApi.requestBannerSwitch(this, null)
    }

    /**
     * Sets hasNewNotice when any notice is newer than the last time saved for its kind. Type 1 is
     * compared with LATEST_MSG_HONOR, type 2 with LATEST_MSG_NOTICE and type 3 with
     * LATEST_MSG_ACTIVITY; other types are ignored. An empty list leaves the flag false. Example:
     * with LATEST_MSG_NOTICE holding 1000, a type 2 notice whose startTime is 1500 sets the flag,
     * and one at 1000 does not, because the comparison is strictly greater.
     */
    fun updateNoticeRedPoint(list: List<NoticeMsgEntity>) {
        // Reset first, so a list with nothing newer clears a flag left over from an earlier call.
        hasNewNotice = false
        for (notice in list) {
            when (notice.noticeType) {
                1 -> {
                    val honorTime = PreferenceStore.getLong("LATEST_MSG_HONOR")
                    if (notice.startTime > honorTime) {
                        hasNewNotice = true
                    }
                }
                2 -> {
                    val noticeTime = PreferenceStore.getLong("LATEST_MSG_NOTICE")
                    if (notice.startTime > noticeTime) {
                        hasNewNotice = true
                    }
                }
                3 -> {
                    val activityTime = PreferenceStore.getLong("LATEST_MSG_ACTIVITY")
                    if (notice.startTime > activityTime) {
                        hasNewNotice = true
                    }
                }
            }
        }
    }

    /**
     * Sends the version request only when there is no main activity or it has not yet checked the
     * version, and only if no earlier request has set versionChecking. Success and error both
     * reach ThemeAndVersionHandler with 2.
     */
    fun checkVersion() {
        val activity = findMainActivity()
        if (activity == null || !activity.hasCheckedVersion()) {
            if (!versionChecking.get()) {
                // Set before the request is built, so a call made while the request is in flight
                // finds true and returns.
                versionChecking.set(true)
                val onVersion = ThemeAndVersionHandler(this, 2)
                val params = ParamsFactory.create(0, false)
                RequestHelper.mergeParams(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/version/check")
                val request = HttpRequestFactory.get("/version/check")
                request.prepare()
                val data = HttpManager.encodeParams(params)
                // Unlike the theme request, the encoded params are added to request.param under
                // the "data" key, and the parser gets only the target type.
                request.param.add(data, "data")
                // typeOf<VersionEntity>() keeps the full Kotlin type, and TypeHelper.toJavaType
                // converts it into the Java type that the request expects.
                LifecycleBinder.bind(request.toObservable(TypeHelper.toJavaType(typeOf<VersionEntity>(), false)), this)
                    .subscribe(CallbackAdapter(17, onVersion), ErrorCallback(10, onVersion))
            }
        }
    }

    /**
     * Puts all four tabs into the unselected look. Each select method calls this first and then
     * repaints only its own tab as selected, so exactly one tab looks selected afterwards. Does
     * nothing before the binding exists.
     */
    fun refreshTabIcons() {
        binding?.let {
            it.homeTab.apply {
                val icon = it.homeTab.avatar
                val text = it.homeTab.nameText
                if (themeConfig == null) {
                    icon.setImageResource(R.drawable.ic_home_tab_unselected)
                    text.setTextColor(ResourceUtils.getColor(R.color.white_80))
                } else {
                    // The themed icon loads at IMMEDIATE priority so that the bar repaints
                    // quickly. The text colour falls back to white if the theme's unselected
                    // colour is missing or cannot be parsed.
                    ImageLoader.loadScaledImage(
                        themeConfig?.homeUncheckIcon,
                        icon,
                        priority = Priority.IMMEDIATE
                    )
                    text.setTextColor(parseColorOrWhite(themeConfig?.bottomTabUncheckColor))
                }
                // The label is set again on every call, whether or not a theme is present.
                text.text = ResourceUtils.getString(R.string.str_home, null)
            }
            it.discoveryTab.apply {
                val icon = it.discoveryTab.avatar
                val text = it.discoveryTab.nameText
                if (themeConfig == null) {
                    icon.setImageResource(R.drawable.icon_dicover_uncheck)
                    text.setTextColor(ResourceUtils.getColor(R.color.white_80))
                } else {
                    ImageLoader.loadScaledImage(
                        themeConfig?.discoveryUnCheckIcon,
                        icon,
                        priority = Priority.IMMEDIATE
                    )
                    text.setTextColor(parseColorOrWhite(themeConfig?.bottomTabUncheckColor))
                }
                // Same pattern as the home tab: either the bundled unselected icon with the
                // white_80 colour, or the theme's unselected icon and colour.
                text.text = ResourceUtils.getString(R.string.str_discovery, null)
            }
            it.msgTab.apply {
                val icon = it.msgTab.avatar
                val text = it.msgTab.nameText
                if (themeConfig == null) {
                    icon.setImageResource(R.drawable.ic_tab_msg_unselected)
                    text.setTextColor(ResourceUtils.getColor(R.color.white_80))
                } else {
                    ImageLoader.loadScaledImage(
                        themeConfig?.msgUncheckIcon,
                        icon,
                        priority = Priority.IMMEDIATE
                    )
                    text.setTextColor(parseColorOrWhite(themeConfig?.bottomTabUncheckColor))
                }
                text.text = ResourceUtils.getString(R.string.str_msg, null)
            }
            it.meTab.apply {
                val icon = it.meTab.avatar
                val text = it.meTab.nameText
                if (themeConfig == null) {
                    icon.setImageResource(R.drawable.ic_me_tab_unselected)
                    text.setTextColor(ResourceUtils.getColor(R.color.white_80))
                } else {
                    ImageLoader.loadScaledImage(
                        themeConfig?.meUncheckIcon,
                        icon,
                        priority = Priority.IMMEDIATE
                    )
                    text.setTextColor(parseColorOrWhite(themeConfig?.bottomTabUncheckColor))
                }
                text.text = ResourceUtils.getString(R.string.str_me, null)
            }
        }
    }

    /**
     * Shows the discovery child, resets all tabs, then marks discovery selected with the theme's
     * selected icon and colour or the bundled icon and plain white. No events are posted for this
     * tab.
     */
    fun selectDiscoveryTab() {
        this.currentTab = 1
        showHideFragment(discoveryFragment)
        refreshTabIcons()
        binding?.let {
            val icon = it.discoveryTab.avatar
            val text = it.discoveryTab.nameText
            if (themeConfig == null) {
                icon.setImageResource(R.drawable.icon_dicover)
                text.setTextColor(ResourceUtils.getColor(R.color.white))
            } else {
                ImageLoader.loadScaledImage(
                    themeConfig?.discoveryCheckIcon,
                    icon,
                    priority = Priority.IMMEDIATE
                )
                text.setTextColor(parseColorOrWhite(themeConfig?.bottomTabCheckColor))
            }
        }
    }

    /**
     * Same as the other select methods, except that it also posts EventUpdateMine after painting.
     * It is called from onViewCreated, so that post also happens on every view creation.
     */
    fun selectHomeTab() {
        this.currentTab = 0
        showHideFragment(homeFragment)
        refreshTabIcons()
        binding?.let {
            val icon = it.homeTab.avatar
            val text = it.homeTab.nameText
            if (themeConfig == null) {
                icon.setImageResource(R.drawable.ic_home_tab_selected)
                text.setTextColor(ResourceUtils.getColor(R.color.white))
            } else {
                ImageLoader.loadScaledImage(
                    themeConfig?.homeCheckIcon,
                    icon,
                    priority = Priority.IMMEDIATE
                )
                text.setTextColor(parseColorOrWhite(themeConfig?.bottomTabCheckColor))
            }
        }
        // Posted even when binding is null, because the post sits outside the let block.
        val mine = EventUpdateMine()
        LiveEventBus.get(EventUpdateMine::class.java).post(mine)
    }

    /**
     * Marks the me tab selected and then posts two request events, one for the user's own info and
     * one for the wallet, every time the tab is selected.
     */
    fun selectMeTab() {
        this.currentTab = 3
        showHideFragment(meFragment)
        refreshTabIcons()
        binding?.let {
            val icon = it.meTab.avatar
            val text = it.meTab.nameText
            if (themeConfig == null) {
                icon.setImageResource(R.drawable.ic_me_tab_selected)
                text.setTextColor(ResourceUtils.getColor(R.color.white))
            } else {
                ImageLoader.loadScaledImage(
                    themeConfig?.meCheckIcon,
                    icon,
                    priority = Priority.IMMEDIATE
                )
                text.setTextColor(parseColorOrWhite(themeConfig?.bottomTabCheckColor))
            }
        }
        val info = EventReqMyUserInfo()
        LiveEventBus.get(EventReqMyUserInfo::class.java).post(info)
        val wallet = EventReqMyWallet()
        LiveEventBus.get(EventReqMyWallet::class.java).post(wallet)
    }

    /**
     * Marks the message tab selected; unlike the home and me tabs, it posts no events.
     */
    fun selectMsgTab() {
        this.currentTab = 2
        showHideFragment(msgFragment)
        refreshTabIcons()
        binding?.let {
            val icon = it.msgTab.avatar
            val text = it.msgTab.nameText
            if (themeConfig == null) {
                icon.setImageResource(R.drawable.ic_tab_msg_selected)
                text.setTextColor(ResourceUtils.getColor(R.color.white))
            } else {
                ImageLoader.loadScaledImage(
                    themeConfig?.msgCheckIcon,
                    icon,
                    priority = Priority.IMMEDIATE
                )
                text.setTextColor(parseColorOrWhite(themeConfig?.bottomTabCheckColor))
            }
        }
    }

    /**
     * Shows the message tab dot unless unreadCount is zero or below and hasNewNotice is false.
     * Example: unreadCount 0 with hasNewNotice true shows the dot, and 3 with false also shows it.
     * If a VoiceRoomFragment is found and has a bottom bar, the same rule drives that bar's vDot.
     * Nothing happens when binding is null.
     */
    fun updateMsgBadge() {
        binding?.let { binding ->
            binding.msgTab.subtitleText.visibility = if (unreadCount <= 0 && !hasNewNotice) View.GONE else View.VISIBLE
            val voiceRoomFragment = findFragment(VoiceRoomFragment::class.java) as VoiceRoomFragment?
            if (voiceRoomFragment != null) {
                val unread = unreadCount
                val newNotice = hasNewNotice
                val controlBar = voiceRoomFragment.bottomBar
                // The bottom bar's root is cast to BadgeBinding2 before its vDot is used.
                if (controlBar != null) {
                    (controlBar.root as app.binding.BadgeBinding2).vDot.visibility = if (unread > 0 || newNotice) View.VISIBLE else View.GONE
                }
            }
        }
    }

    companion object {
        /**
         * Turns a colour string into an int and returns opaque white for null or unparsable input.
         * Example: "#FF0000" gives red; null makes c!! throw NullPointerException, and a bad
         * string such as "red1" makes parseColor throw IllegalArgumentException. Both are caught,
         * logged and answered with white.
         */
        @JvmStatic
        fun parseColorOrWhite(c: String?): Int {
            try {
                return Color.parseColor(c!!)
            } catch (e: Exception) {
                Logger2.error(e)
                // "#FFFFFF" is parsed each time the fallback runs.
                return Color.parseColor("#FFFFFF")
            }
        }
    }
}
