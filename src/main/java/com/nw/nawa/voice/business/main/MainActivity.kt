/*
 * MainActivity is the app's top-level screen. At creation it loads or measures the phone tier and
 * requests the country list. It then builds banner and animation helpers over the view stubs of
 * its binding and subscribes 25 event types, each routed to MainEventObserver with its own kind
 * number. It also registers status, network and socket listeners, then shows either the main page
 * with its timers (valid session) or the login page. logout and resetSession lead back to login.
 * onDestroy cancels the shared heartbeat, unregisters the same lazy listener instances and
 * releases the banner views, dialogs and animators.
 */
package com.nw.nawa.voice.business.main

import app.task.RoomViewBinding
import app.task.RequestSigner

import ui.banner.BannerQueue

import databinding.BannerBotlBinding
import app.binding.MainBinding
import app.binding.LuckGiftBannerBinding

import app.util.MainThreadPoster
import util.ToastHelper
import app.util.ResourceUtils
import app.common.Logger2
import util.ActivityStack
import util.NetworkReceiverHolder
import util.ToastCancelTask
import netstate.RegisterListenerTask
import dispatch.UnregisterListenerTask

import app.ui.base.ImmersiveActivity
import app.luckywheel.ui.BannerController
import config.PhoneLevelTask
import app.config.CommonConfig
import app.session.UserSession

import app.gift3.ChatQueue

import app.room.socket.SocketCounters
import socketio.SocketManager
import app.gift2.Repository
import listener.MainSocketListener

import app.web.AgentWebFragment

import app.main.MainTask
import app.main.MainEventObserver
import home.LogoutCallback
import app.main.ActivityRefHolder
import app.main.ActivityRefWrapper
import app.main.MainFragment

import app.handler.MainHandlerQueue

import app.login2.LoginFragment

import cpgift.CpGiftBinding

import com.google.android.gms.internal.measurement.I1_2

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.other.nimkit.EventYXKickOff
import com.noober.background.view.BLTextView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.game.egg.event.EventEggBanner
import com.nw.nawa.voice.business.room.game.expand_bean.event.EventExpandBeanBanner
import com.nw.nawa.voice.business.room.lucky_bag.EventValnoTo
import com.nw.nawa.voice.global.EventClearBanner
import com.nw.nawa.voice.global.EventClickEnterRoom
import com.nw.nawa.voice.global.EventDismissAllDialog
import com.nw.nawa.voice.global.EventFighterOpen
import com.nw.nawa.voice.global.EventFighterPrize
import com.nw.nawa.voice.global.EventLoginOut
import com.nw.nawa.voice.global.EventLoginSuccess
import com.nw.nawa.voice.global.EventOpenPhotoSelect
import com.nw.nawa.voice.global.EventShowAnniversary
import com.nw.nawa.voice.global.EventShowCelebrate
import com.nw.nawa.voice.global.EventShowLuckyWheelBanner
import com.nw.nawa.voice.manager.socketio.EventAppUpgradeBanner
import com.nw.nawa.voice.manager.socketio.EventCpAppGift
import com.nw.nawa.voice.manager.socketio.EventCpEnterAll
import com.nw.nawa.voice.manager.socketio.EventGather
import com.nw.nawa.voice.manager.socketio.EventLuckyGiftPrize
import com.nw.nawa.voice.manager.socketio.EventReceiveAppGift
import com.nw.nawa.voice.manager.socketio.EventSVipLevelUp
import com.nw.nawa.voice.manager.socketio.EventVipLevelUp
import com.nw.nawa.voice.manager.socketio.SocketConnectSuccess
import com.nw.nawa.voice.webview.web.EventCheckDisableBanner
import com.nw.nawa.voice.webview.web.EventWebDisableBanner
import com.tencent.qgame.animplayer.AnimView

import app.event.dispatch.AppHelper
import app.event.dispatch.HeartbeatTask
import rx.ActionCallback
import app.net.CallbackAdapter
import api.callback.SwitchCallback
import app.animation.GiftManager
import app.animation.BannerAnimator
import app.vap.LoginStore
import app.anniversary2.CelebrateDialog
import app.anniversary2.AnniversaryDialog
import app.network.HttpManager
import app.room.callback.VoiceRoomManager
import im.nim.NimManager
import net.rentarex.HttpRequestFactory
import app.params.HashCombiner
import types.TypeHelper
import app.lifecycle.LifecycleBinder
import app.callback.BusinessCallback
import com.nw.nawa.voice.manager.country.CountryListEntity
import screen.ConfigHolder
import prefs.PreferenceStore
import app.json.AppDispatchers
import eventbus.EventBusHelper
import fragments.FragmentLookup
import app.view.ViewFinder
import java.util.Timer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import app.ui.base.BaseActivity

/**
 * The lint suppression covers setting text directly in code, as the bottom banner label is set in
 * onCreate.
 */
@SuppressLint("SetTextI18n")
class MainActivity : ImmersiveActivity() {

    /**
     * Starts at 0, so the first back press always shows the exit tip, because the current time
     * minus 0 exceeds 2000 ms.
     */
    var lastBackPressTime: Long = 0

    /**
     * Back press is honoured only when it comes within 2000 ms of the press that showed the tip.
     * Example: a press at t=10000 shows the toast; one at 11500 (difference 1500) reaches super;
     * one at 12500 instead (difference 2500) shows the toast again and restarts the window.
     */
    override fun dispatchBackPressed() {
        val currentTime = System.currentTimeMillis()

        if (currentTime - lastBackPressTime > 2000L) {
            lastBackPressTime = currentTime
            // The tip is the exit string, a space and the app name, joined by
            // RequestSigner.concat.
            val tip = RequestSigner.concat(
                ResourceUtils.getString(R.string.exit, null),
                " ",
                ResourceUtils.getString(R.string.app_name, null)
            )
            ToastHelper.show(tip)
        } else {
            super.dispatchBackPressed()
        }
    }

    override fun getLogTag(): String = "MainActivity"

    /**
     * These helpers are created in onCreate from the binding's stubs. They stay null if the
     * binding is null, so releaseAnimViews touches each one null-safely.
     */
    var chatManager: BannerController? = null
    var queueManager: BannerQueue? = null
    var musicManager: ChatQueue? = null
    var taskManager: BannerQueue? = null
    var animQueue: RoomViewBinding? = null
    var luckyAnimQueue: RoomViewBinding? = null
    var enterAnimator: AnimatorSet? = null
    var exitAnimator: AnimatorSet? = null
    /**
     * Both dialogs are dismissed and set to null in resetSession and in onDestroy, so a new
     * reference is needed before either can show again.
     */
    var firstDialog: CelebrateDialog? = null
    var secondDialog: AnniversaryDialog? = null
    /**
     * Read only by canShowRoomBanner, when the fragment at index 0 is an AgentWebFragment.
     */
    var isInitialized: Boolean = false

    /**
     * Holds timeoutTask, which onCreate posts. onDestroy cancels that task and then everything
     * else queued here.
     */
    val delayedTasks = MainHandlerQueue()
    var maxRetries = 5
    /**
     * A nullable cast, so it yields null while viewBinding is null instead of throwing.
     */
    val binding: MainBinding? get() = viewBinding as MainBinding?

    val dismissTask: MainTask = MainTask(this, 0)
    /**
     * Posted from onCreate with a delay that depends on the phone tier and session.
     */
    val timeoutTask: MainTask = MainTask(this, 1)

    /**
     * Returns to the login page. It first clears the pending room id and url, banner queues and
     * anniversary dialogs, so nothing from the signed-in session shows over the login page.
     */
    fun resetSession() {
        with(LoginStore) {
            pendingRoomId = 0
            pendingUrl = ""
        }
        releaseAnimViews()
        firstDialog?.dismiss()
        firstDialog = null
        secondDialog?.dismiss()
        secondDialog = null
        showFragment(LoginFragment())
    }

    /**
     * Lazy, so the instance added to ActivityStack.statusListeners in onCreate is the same one
     * removed in onDestroy.
     */
    val eventListener: ActivityRefHolder by lazy {
        ActivityRefHolder(this)
    }

    /**
     * Lazy for the same reason: the register task in onCreate and the unregister task in onDestroy
     * must receive the identical listener.
     */
    val sessionListener: ActivityRefWrapper by lazy {
        ActivityRefWrapper(this)
    }

    /**
     * Same instance for addListener in onCreate and removeListener in onDestroy.
     */
    private val socketListener: MainSocketListener by lazy {
        MainSocketListener(12, this)
    }

    /**
     * Returns true when the session is invalid, when no MainFragment is found, when the app is not
     * in the foreground, or when the fragment at index 0 is an AgentWebFragment and isInitialized
     * is set. It returns false in every other case. The found MainFragment is only tested for
     * presence.
     */
    fun canShowRoomBanner(): Boolean {
        if (!UserSession.isSessionValid()) return true
        val mainFragment = FragmentLookup.find(MainFragment::class.java, null, supportFragmentManager)
            ?: return true
        if (!ResourceUtils.isAppForeground()) return true
        if (FragmentLookup.findAt(supportFragmentManager, 0) is AgentWebFragment) {
            if (isInitialized) return true
        }
        return false
    }

    /**
     * The dismiss-all event is posted first so open dialogs close before the loading dialog
     * appears. The voice room is left before the request is sent. Success and error of the POST
     * both reach the same SwitchCallback (kind 26) wrapping LogoutCallback.
     */
    fun logout() {
        val dismissEvent = EventDismissAllDialog()
        LiveEventBus.get(EventDismissAllDialog::class.java).post(dismissEvent)
        BaseActivity.showLoadingDialog(this)
        VoiceRoomManager.leaveRoom()

        val callback = SwitchCallback(26, LogoutCallback(this, 0))

        // The body is passed to RequestSigner.sign together with HttpManager.commonParams and the
        // name "sn" before it is encoded into the request.
        val requestBody = HashCombiner.create(0, false)
        RequestSigner.sign(requestBody, HttpManager.commonParams, requestBody, "sn")

        Logger2.log(4, "HttpManager", "请求POST=/account/logout")

        HttpRequestFactory.post("/account/logout").apply {
            prepare()
            addAll(HttpManager.encodeParams(requestBody))
            // The response observable is tied to this activity through LifecycleBinder;
            // ActionCallback and CallbackAdapter carry the result and the error to the same
            // callback.
            LifecycleBinder.bind(toObservable(TypeHelper.typeOf(Any::class, false)), this@MainActivity)
                .subscribe(ActionCallback(5, callback), CallbackAdapter(4, callback))
        }
    }

    // Binds the views of the main layout and fails fast when a required view is missing.
    override fun createViewBinding(): MainBinding {
        // The layout is inflated without a parent and not attached, so the root returned here
        // becomes the binding's root.
        val view = layoutInflater.inflate(2131558446, null, false)
        // missingId always holds the id of the view about to be looked up. A null lookup leaves
        // the block through return@lookup, and the exception below names whatever id missingId
        // held at that moment.
        var missingId = 2131362004
        run lookup@{
            val flyAvatarView = ViewFinder.findChildViewById(R.id.fly_avatar_view, view) as ConstraintLayout? ?: return@lookup
            missingId = 2131362174
            ViewFinder.findChildViewById(R.id.main_fragment_container, view) as FragmentContainerView? ?: return@lookup
            missingId = 2131362352
            val firstImage = ViewFinder.findChildViewById(R.id.main_first_image, view) as ImageView? ?: return@lookup
            missingId = 2131362632
            val secondImage = ViewFinder.findChildViewById(R.id.iv_room_cover, view) as ImageView? ?: return@lookup
            missingId = 2131362821
            val bannerBotlView = ViewFinder.findChildViewById(R.id.banner_botl_view, view) ?: return@lookup
            // The two children of banner_botl_view are searched inside that view, and their
            // failures are tracked in missingInnerId rather than missingId.
            var missingInnerId = 2131362682
            val bannerIcon = ViewFinder.findChildViewById(R.id.banner_icon, bannerBotlView) as ImageView?
            if (bannerIcon != null) {
                missingInnerId = 2131363747
                val bannerLabel = ViewFinder.findChildViewById(R.id.banner_label, bannerBotlView) as BLTextView?
                if (bannerLabel != null) {
                    // The bottom banner binding is built only once both its icon and label exist.
                    val bannerBotl = BannerBotlBinding(bannerBotlView as ConstraintLayout, bannerIcon, bannerLabel, 1)
                    missingId = 2131363708
                    val titleText = ViewFinder.findChildViewById(R.id.tv_room_name, view) as TextView? ?: return@lookup
                    missingId = 2131364015
                    val bannerAward = ViewFinder.findChildViewById(R.id.banner_award, view) as ViewStub? ?: return@lookup
                    missingId = 2131364019
                    val banner5 = ViewFinder.findChildViewById(R.id.banner5, view) as ViewStub? ?: return@lookup
                    missingId = 2131364022
                    val enterRoomBanner = ViewFinder.findChildViewById(R.id.enter_room_banner, view) as ViewStub? ?: return@lookup
                    missingId = 2131364024
                    val giftQueueContainer = ViewFinder.findChildViewById(R.id.gift_queue_container, view) as ViewStub? ?: return@lookup
                    missingId = 2131364025
                    val eggExpandContainer = ViewFinder.findChildViewById(R.id.egg_expand_container, view) as ViewStub? ?: return@lookup
                    missingId = 2131364027
                    val giftAnimStub = ViewFinder.findChildViewById(R.id.gift_anim_stub, view) as ViewStub? ?: return@lookup
                    missingId = 2131364029
                    val giftTopBanner = ViewFinder.findChildViewById(R.id.vs_anim_top, view) as ViewStub? ?: return@lookup
                    missingId = 2131364030
                    val awardBanner = ViewFinder.findChildViewById(R.id.award_banner, view) as ViewStub? ?: return@lookup
                    missingId = 2131364032
                    val fakeEnterView = ViewFinder.findChildViewById(R.id.fake_enter_view, view) as ViewStub? ?: return@lookup
                    missingId = 2131364035
                    val giftBannerStub = ViewFinder.findChildViewById(R.id.gift_banner_stub, view) as ViewStub? ?: return@lookup
                    missingId = 2131364039
                    val bannerTop = ViewFinder.findChildViewById(R.id.vs_banner, view) as ViewStub? ?: return@lookup
                    missingId = 2131364040
                    val luckyNumber = ViewFinder.findChildViewById(R.id.lucky_number, view) as ViewStub? ?: return@lookup
                    // Reached only when every required view was found; each other path ends in one
                    // of the two exceptions below.
                    return MainBinding(
                        view as ConstraintLayout,
                        flyAvatarView,
                        firstImage,
                        secondImage,
                        bannerBotl,
                        titleText,
                        bannerAward,
                        banner5,
                        enterRoomBanner,
                        giftQueueContainer,
                        eggExpandContainer,
                        giftAnimStub,
                        giftTopBanner,
                        awardBanner,
                        fakeEnterView,
                        giftBannerStub,
                        bannerTop,
                        luckyNumber
                    )
                }
            }
            // Reached when banner_icon or banner_label is missing, because those checks fall out
            // of their if blocks instead of returning from the lookup. The id is resolved against
            // the inner view's resources.
            val resourceName = bannerBotlView.resources.getResourceName(missingInnerId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Reached through any return@lookup in the outer lookups.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Besides swapping pages, this logs in to NimManager with the session uid and token, connects
     * the socket and loads gift info. The heartbeat is created only when the shared AppHelper
     * timer or task is null, so a repeated call never schedules a second task. The task first runs
     * after 3000 ms and then every 3000 ms.
     */
    fun startTimers() {
        // The main page starts the signed-in session's stack: the sign-in pages under it go, as log-out's pages do.
        val pages = supportFragmentManager.fragments.filterIsInstance<stack.SupportFragment>()
        // The removal commits synchronously and tolerates state loss, so the sign-in pages are
        // gone before MainFragment is shown.
        if (pages.isNotEmpty()) supportFragmentManager.beginTransaction().apply { pages.forEach { remove(it) } }.commitNowAllowingStateLoss()
        showFragment(MainFragment())
        NimManager.login(UserSession.getUid().toString(), UserSession.getToken())
        SocketManager.getInstance().connect()
        Logger2.log(4, "TimerTaskManager", "startTimer")
        if (AppHelper.heartbeatTimer == null) {
            AppHelper.heartbeatTimer = Timer()
        }
        if (AppHelper.heartbeatTask == null) {
            val timerTask = HeartbeatTask()
            AppHelper.heartbeatTask = timerTask
            AppHelper.heartbeatTimer?.schedule(timerTask, 3000L, 3000L)
        }
        GiftManager.loadGiftInfo(this)
    }

    /**
     * Listeners are removed before cancel because AnimatorSet.cancel notifies listeners of cancel
     * and end. Removing them first keeps that code from running during teardown. The fly avatar is
     * hidden and its layer type reset to none.
     */
    fun stopAnimations() {
        (viewBinding as MainBinding?)?.flyAvatarView?.apply {
            visibility = View.GONE
            setLayerType(View.LAYER_TYPE_NONE, null)
        }
        enterAnimator?.apply {
            removeAllListeners()
            cancel()
        }
        enterAnimator = null
        exitAnimator?.apply {
            removeAllListeners()
            cancel()
        }
        exitAnimator = null
    }

    /**
     * For each helper the pending queue is cleared and its view is hidden. For the AnimView ones,
     * the listener is detached and stopRequested is set on the decoder and audio player. Reading
     * the Lazy value below creates the BannerAnimator if it did not exist yet. luckyAnimQueue's
     * queue is cleared only when its binding is non-null.
     */
    fun releaseAnimViews() {
        chatManager?.reset()
        queueManager?.apply {
            (queue as PriorityBlockingQueue<*>).clear()

            (holders as LuckGiftBannerBinding?)?.apply {
                root.visibility = View.GONE
            }
            ((state as Lazy<*>).value as BannerAnimator).stopAnimation()
        }
        musicManager?.release()
        taskManager?.apply {
            reset()
        }
        animQueue?.apply {
            (queue as LinkedBlockingQueue<*>).clear()
            (binding as CpGiftBinding?)?.run {
                (animView as AnimView).apply {
                    setAnimListener(null)
                    player.apply {
                        decoder?.stopRequested = true
                        audioPlayer?.stopRequested = true
                    }
                }
                (root as ConstraintLayout).visibility = View.GONE
            }
        }
        luckyAnimQueue?.apply {
            (binding as I1_2?)?.let { frame ->
                (queue as LinkedBlockingQueue<*>).clear()
                (frame.c as AnimView).apply {
                    setAnimListener(null)
                    player.apply {
                        decoder?.stopRequested = true
                        audioPlayer?.stopRequested = true
                    }
                }
                (frame.b as ConstraintLayout).visibility = View.GONE
            }
        }
    }

    /**
     * The work here has a fixed order. Phone tier comes first, then the helpers over the binding's
     * stubs, then the listeners and event observers. The start delay and first page come last,
     * once everything they rely on is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any exception while reading preferences is swallowed. CommonConfig.phoneLevel then keeps
        // the value it already had.
        runCatching {
            val level = PreferenceStore.get().getInt(-1, "PHONE_LEVEL")
            // -1 means the phone level has not been measured yet
            if (level == -1) {
                AppDispatchers.execute(PhoneLevelTask(this, 0))
            } else {
                CommonConfig.phoneLevel = level
            }
        }
        ConfigHolder.attach(this)
        // The country list (/config/regionCountry) is stored at each start for the country picker (BusinessCallback kind 14).
        HttpManager.request(false, "/config/regionCountry", emptyMap(), CountryListEntity::class.java) { code, data, msg -> BusinessCallback(14).invoke(code, data, msg) }

        (viewBinding as MainBinding?)?.apply {
            chatManager = BannerController(
                statusBarHeight,
                giftTopBanner,
                enterRoomBanner,
                banner5,
                awardBanner,
                bannerTop,
                bannerAward,
                fakeEnterView
            )

            queueManager = BannerQueue(
                statusBarHeight,
                giftBannerStub,
                4
            )

            musicManager = ChatQueue(
                statusBarHeight,
                giftQueueContainer
            )

            taskManager = BannerQueue(
                statusBarHeight,
                eggExpandContainer,
                3
            )

            animQueue = RoomViewBinding(
                28,
                giftAnimStub
            )

            luckyAnimQueue = RoomViewBinding(
                29,
                luckyNumber
            )
        }

        (viewBinding as MainBinding?)?.let {
            // The "5" is formatted into the this_week_rank string as its argument.
            it.bannerBotl.label.text = ResourceUtils.getString(R.string.this_week_rank, "5")
        }

        // Both registrations are undone in onDestroy with the same lazy instances. The network one
        // is posted to the main thread in both places.
        ActivityStack.instance.statusListeners.add(eventListener)
        MainThreadPoster.post(RegisterListenerTask(4, NetworkReceiverHolder.receiver, sessionListener, false))

        // Each event type gets its own MainEventObserver kind; the numbers 0 to 24 are each used
        // exactly once across these lines. Observation is tied to this activity through
        // EventBusHelper.observe.
        EventBusHelper.observe(this, EventReceiveAppGift::class.java, MainEventObserver(this, 20))
        EventBusHelper.observe(this, EventExpandBeanBanner::class.java, MainEventObserver(this, 6))
        EventBusHelper.observe(this, EventEggBanner::class.java, MainEventObserver(this, 12))
        EventBusHelper.observe(this, EventAppUpgradeBanner::class.java, MainEventObserver(this, 13))
        EventBusHelper.observe(this, EventSVipLevelUp::class.java, MainEventObserver(this, 14))
        EventBusHelper.observe(this, EventShowLuckyWheelBanner::class.java, MainEventObserver(this, 15))
        EventBusHelper.observe(this, EventValnoTo::class.java, MainEventObserver(this, 16))
        EventBusHelper.observe(this, EventLuckyGiftPrize::class.java, MainEventObserver(this, 17))
        EventBusHelper.observe(this, EventFighterOpen::class.java, MainEventObserver(this, 18))
        EventBusHelper.observe(this, EventFighterPrize::class.java, MainEventObserver(this, 19))
        EventBusHelper.observe(this, EventClearBanner::class.java, MainEventObserver(this, 21))
        EventBusHelper.observe(this, EventOpenPhotoSelect::class.java, MainEventObserver(this, 22))
        EventBusHelper.observe(this, EventLoginSuccess::class.java, MainEventObserver(this, 23))
        EventBusHelper.observe(this, EventLoginOut::class.java, MainEventObserver(this, 24))
        EventBusHelper.observe(this, EventYXKickOff::class.java, MainEventObserver(this, 0))
        EventBusHelper.observe(this, SocketConnectSuccess::class.java, MainEventObserver(this, 1))
        EventBusHelper.observe(this, EventCpAppGift::class.java, MainEventObserver(this, 2))
        EventBusHelper.observe(this, EventCpEnterAll::class.java, MainEventObserver(this, 3))
        EventBusHelper.observe(this, EventVipLevelUp::class.java, MainEventObserver(this, 4))
        EventBusHelper.observe(this, EventClickEnterRoom::class.java, MainEventObserver(this, 5))
        EventBusHelper.observe(this, EventWebDisableBanner::class.java, MainEventObserver(this, 7))
        EventBusHelper.observe(this, EventCheckDisableBanner::class.java, MainEventObserver(this, 8))
        EventBusHelper.observe(this, EventGather::class.java, MainEventObserver(this, 9))
        EventBusHelper.observe(this, EventShowCelebrate::class.java, MainEventObserver(this, 10))
        EventBusHelper.observe(this, EventShowAnniversary::class.java, MainEventObserver(this, 11))

        val socketManager: SocketManager = SocketManager.getInstance()
        // Removed in onDestroy through the same lazy socketListener.
        socketManager.addListener(socketListener)

        // An unmeasured level (-1) is logged as 0. The log names 0, 1 and 2 as low, mid and high
        // tier, and any other value as flagship.
        var phoneLevel = CommonConfig.phoneLevel
        if (phoneLevel == -1) {
            phoneLevel = 0
        }
        Logger2.log(
            5,
            Logger2.settings.globalTag,
            "机型判断：${
                when (phoneLevel) {
                    0 -> "低端机型"
                    1 -> "中端机型"
                    2 -> "高端机型"
                    else -> "旗舰机型"
                }
            }"
        )

        // The delay reads CommonConfig.phoneLevel directly, not the mapped value above. A
        // signed-in session waits 1000 ms at level 2, 2000 ms at level 1, and 4000 ms for anything
        // else, including -1, 0 and 3. Signed out, the delay is 0.
        val startDelay = if (UserSession.isSessionValid()) {
            when (CommonConfig.phoneLevel) {
                2 -> 1000L
                1 -> 2000L
                else -> 4000L
            }
        } else {
            0L
        }
        delayedTasks.postDelayed(timeoutTask, startDelay)
        // The first page: the main page (and its timers) for a signed-in session, else the login page.
        if (UserSession.isSessionValid()) startTimers() else showFragment(LoginFragment())
    }

    /**
     * Teardown runs before super.onDestroy. It clears pending room data, cancels queued toasts and
     * delayed tasks, and unregisters every listener added in onCreate. It also stops the heartbeat
     * and releases views, dialogs and animators.
     */
    override fun onDestroy() {
        with(LoginStore) {
            pendingRoomId = 0
            pendingUrl = ""
        }
        MainThreadPoster.post(ToastCancelTask(1))
        delayedTasks.apply {
            cancel(timeoutTask)
            cancelAll()
        }
        MainThreadPoster.post(UnregisterListenerTask(5, NetworkReceiverHolder.receiver, sessionListener, false))
        val activityStack = ActivityStack.instance
        activityStack.statusListeners.remove(eventListener)
        SocketManager.getInstance().removeListener(socketListener)
        Logger2.log(5, "TimerTaskManager", "cancelTimer")
        // A cancelled java.util.Timer cannot schedule again, and a cancelled TimerTask cannot be
        // rescheduled. Nulling both fields lets the next startTimers create fresh ones instead of
        // throwing IllegalStateException.
        AppHelper.heartbeatTimer?.cancel()
        AppHelper.heartbeatTimer?.purge()
        AppHelper.heartbeatTimer = null
        AppHelper.heartbeatTask?.cancel()
        AppHelper.heartbeatTask = null
        releaseAnimViews()
        firstDialog?.dismiss(); firstDialog = null
        secondDialog?.dismiss(); secondDialog = null
        stopAnimations()
        // Only when ActivityStack holds exactly one activity does this also leave the room,
        // disconnect the socket and reset the retry counter.
        if (activityStack.activities().size == 1) {
            VoiceRoomManager.leaveRoom()
            SocketManager.getInstance().disconnect(false)
            SocketCounters.retryCount = 0
        }
        super.onDestroy()
    }

    /** The system bar inset at the bottom, which the room's banners keep clear of (0 before the window is attached). */
    val bottomInset: Int get() = androidx.core.view.ViewCompat.getRootWindowInsets(window.decorView)?.systemWindowInsetBottom ?: 0

    /** The room's floating ball is hidden while the room page shows and shown again when it hides. */
    fun setFloatVisible(visible: Boolean) { app.session.SessionRegistry.findByTag("DorvaRelManager")?.getFloatWindow()?.contentView?.visibility = if (visible) View.VISIBLE else View.GONE }

    /** GUESS: true while the splash covers the screen; the version is checked on EventSplashDismiss. */
    fun hasCheckedVersion(): Boolean = binding?.splash?.splashLayout?.visibility == View.VISIBLE

    /**
     * False when the binding is null, because null never equals View.VISIBLE.
     */
    fun isBannerVisible(): Boolean {
        return (viewBinding as MainBinding?)?.bannerBotl?.root?.visibility == View.VISIBLE
    }

    companion object {
        const val NO_FLAGS = 0

        /** The splash pages the server sent (MainTask), or null when the request failed. */
        @JvmField
        var splashList: MutableList<com.nw.nawa.voice.business.main.entity.SplashEntity>? = null

    }

}
