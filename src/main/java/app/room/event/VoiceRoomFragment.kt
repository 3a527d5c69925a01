/*
 * Runs the voice room screen. createBinding builds the view tree and its stubs. onViewCreated
 * registers the event-bus observers, builds one controller per panel or stub, and then calls
 * initRoom. initRoom fills those panels from RoomStateManager. On a first entry it sends a
 * joinRoom socket task; on a re-entry it queries room member info over HTTP. Fighter boxes wait in
 * FighterBoxHelper.openQueue and are shown one at a time by showNextFighterBox, with
 * fighterTimeoutTask posted on handler after each box. onDestroy cancels handler work, clears
 * views held by tab binders, stops every effect layer, and nulls the panel fields that initRoom
 * and the event handlers read through safe calls.
 */
package app.room.event

import action.DelayedAction
import app.request.RequestExtensionsKt
import anim.ViewAnimUtils
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.click.AvatarItemBinding
import app.room.background.RoomBackgroundController
import app.luckywheel.ui.BannerController
import ui.banner.BannerQueue
import app.ui.base.BindingFragment
import callback.PermissionCallback
import app.dialogs.ClickHandler
import app.views.CombViews
import com.airbnb.lottie.LottieAnimationView
import com.daasuu.library.FPSSurfaceView
import com.google.android.gms.internal.measurement.I1_2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.other.agora.EventRenewToken
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.nw.nawa.voice.business.gift.event.EventSendGiftSuccess
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.room.entity.RoomMemberEntity
import com.nw.nawa.voice.business.room.event.EventClickEmoji
import com.nw.nawa.voice.business.room.event.EventClickSendGift
import com.nw.nawa.voice.business.room.event.EventCombHide
import com.nw.nawa.voice.business.room.event.EventHandleApply
import com.nw.nawa.voice.business.room.event.EventLeaveRoom
import com.nw.nawa.voice.business.room.event.EventDalvoTecPreview
import com.nw.nawa.voice.business.room.event.EventRoomShowValnoTo
import com.nw.nawa.voice.business.room.fighter.entity.FighterOpenMsgEntity
import com.nw.nawa.voice.business.room.fighter.event.EventReleaseFighter
import com.nw.nawa.voice.business.room.fighter.event.EventShowFighterPrize
import com.nw.nawa.voice.business.room.game.expand_bean.event.EventExpandBeanBanner
import com.nw.nawa.voice.business.room.room_apply.event.EventRoomHandleMusicShow
import com.nw.nawa.voice.global.EventClearBanner
import com.nw.nawa.voice.global.EventFighterOpen
import com.nw.nawa.voice.global.EventFighterUpdate
import com.nw.nawa.voice.global.EventForegroundChange
import com.nw.nawa.voice.global.EventShowAiTe
import com.nw.nawa.voice.global.EventShowAnniversary
import com.nw.nawa.voice.global.EventShowCelebrate
import com.nw.nawa.voice.manager.socketio.EventReceiveLeaveRoom
import com.nw.nawa.voice.manager.socketio.EventRoomUpgradeBanner
import com.nw.nawa.voice.weight.rewardlayout.RewardLayout
import app.utils.CommonUtils
import app.room.background2.GameViewTouchListener
import app.room.background2.RoomContentPanel
import app.factories.RoomContentTabDelegate
import app.factories.RoomContentSimpleTabDelegate
import core.EventStream
import app.vap.LazyFactory
import databinding.EntranceEffectBinding
import app.binding.GiftViewHolder
import bindings.ApplyMicBinding
import app.binding.MultiStubBinding
import databinding.RoomInfoBarBinding
import app.binding.TopThreeBinding
import app.binding.BadgeBinding2
import app.chat.dialog.MessageDialog
import app.chat.dialog.RoomInputDialog
import app.chat.dialog.MyEmojiDialog
import dispose.DisposeHelper
import app.gift3.ChatQueue
import app.gift3.GiftOverlayController
import app.room2.EntranceEffectPlayer
import common.ViewSet
import app.tracking.ViewUtils
import app.pag.ClickDispatcher
import app.pag.FighterBoxHelper
import app.pag.FighterCountdownMapper
import dorvarel.DorvaRelManager
import functions.Callbacks
import popup.swipeguide.SwipeGuideDialog
import app.handler.MainHandlerQueue
import app.holder.TaggedHolder
import app.network.HttpManager
import app.image.ImageLoader
import app.room.panel.FollowJoinAnimatorListener
import app.room.panel.RoomResponseHandler
import app.room.panel.RoomFollowJoinPanel
import mapping.TransformingObserver
import message.MessageViewModel
import app.valnoto.history.CameraZoomHelper
import app.music.scan.MusicPlayer
import observer.CallbackObserver
import app.function.BinaryOperation
import org.libpag.PAGView
import app.binding.apply.RoomGiftOverlay
import pag.PagLoader
import params.ParamMap
import permission.PermissionRequester
import app.event.dispatch.BannerSlot
import popup.EffectItem
import app.event.dispatch.EventDispatcher
import app.event.dispatch.PopupHelper
import prefs.PreferenceStore
import app.session.SessionRegistry
import net.rentarex.HttpRequestFactory
import app.util.Logger
import app.util.ResourceUtils
import app.medal.ResultHandler
import app.room.callback.RoomEventHandler
import room.RoomMemberCache
import room.RoomSocketHelper
import app.room.callback.RoomStateManager
import app.room.online.ActionDialog
import roomdialog.RoomTipDialog
import app.lifecycle.LifecycleBinder
import scheduler.MainScheduler
import service.RoomServiceManager
import app.room.socket.NamedTask
import app.room.socket.AppState
import stub.StubViews
import app.binding.item.BannerItemBinding
import app.json.AppDispatchers
import app.parcelable.TouchDispatcher
import uiutil.UiUtils
import uihelper.UiHelpers
import viewutil.CoreUtils
import app.task.RoomViewBinding
import app.session.UserSession
import app.task.RequestSigner

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.nw.nawa.voice.R

/**
 * 语音房页面。
 */
@SuppressLint("SetTextI18n")
class VoiceRoomFragment : BindingFragment<MultiStubBinding>() {

    /** 是否为重新进入房间。 */
    @JvmField
    var isReEnterRoom = false
    /** 恢复显示时是否需要刷新数据。 */
    @JvmField
    var needRefresh = false
    @JvmField
    var selectedIndex = 0
    /** 页面当前是否可见。 */
    @JvmField
    var isPageVisible = false
    /**
     * Built over the toolbar binding in onViewCreated; initRoom and onRoomInfoChanged pass it the
     * room info so it can redraw the background.
     */
    @JvmField
    var backgroundController: RoomBackgroundController? = null
    /**
     * Panel over the nav bar binding: cover, level icon, title, room ID, contribution, follow
     * animation and the horizontal member list. The re-entry member query also reports to it.
     */
    @JvmField
    var infoPanel: RoomFollowJoinPanel? = null
    /**
     * Wraps the content ViewPager2 and its pages. initRoom sets up the pager and posts its
     * refreshTask. onDestroy clears every binder of both tabs.
     */
    @JvmField
    var contentPanel: RoomContentPanel? = null
    /**
     * Bottom bar over the drawer binding. It shows the seat and mute icons and the private-room
     * icon, and it holds the message and emoji dialogs that onDestroy dismisses.
     */
    @JvmField
    var bottomBar: RoomGiftOverlay? = null
    /**
     * Built over headerStub; shows the mic apply panel, which initRoom and refreshFloatEntry open.
     */
    @JvmField
    var floatEntry: RoomViewBinding? = null
    /**
     * Controller over badgeStub; clearEffects stops and hides the surface view of its target.
     */
    @JvmField
    var surfaceEffect: GiftOverlayController? = null
    /**
     * Banner queue over errorStub; clearEffects empties its priority queue, its content view and
     * its banner slot animators.
     */
    @JvmField
    var bannerQueue: BannerQueue? = null
    /**
     * Built over hintStub; its binding root is the RewardLayout whose two executors onPause,
     * onResume and onDestroy stop or restart.
     */
    @JvmField
    var rewardPanel: AvatarItemBinding? = null
    /**
     * Overlay over bannerStub that clearEffects resets through resetByKind.
     */
    @JvmField
    var vipEffect: RoomGiftOverlay? = null
    /**
     * Built with the activity's bottom inset and three stubs in onViewCreated; clearEffects resets
     * it.
     */
    @JvmField
    var bannerController: BannerController? = null
    /**
     * Built over retryStub; clearEffects releases it.
     */
    @JvmField
    var noticeEffect: RoomViewBinding? = null
    /**
     * Plays entrance effects from a LinkedBlockingQueue; clearEffects empties the queue, stops the
     * animation view and cancels the current animator.
     */
    @JvmField
    var entrancePlayer: EntranceEffectPlayer? = null
    /**
     * Combo gift overlay over emptyStub; hideComb hides its combo view while the container is
     * visible.
     */
    @JvmField
    var combPanel: RoomGiftOverlay? = null
    /**
     * Effect queue over overlayStub; clearEffects empties its pending queue and cancels the
     * animator of each item.
     */
    @JvmField
    var effectQueue: ChatQueue? = null
    /**
     * Fighter box panel. It is built without a view; showNextFighterBox inflates its root from the
     * stub the first time a box is drawn.
     */
    @JvmField
    var fighterPanel: AvatarItemBinding? = null
    /**
     * Built over tipStub; onMicChanged fades out its overlay when the user leaves the mic.
     */
    @JvmField
    var musicPanel: CameraZoomHelper? = null
    /**
     * At most one tip dialog is held; showTipDialog dismisses the old one before it shows a new
     * one.
     */
    @JvmField
    var tipDialog: RoomTipDialog? = null
    /**
     * Kept so that onRoomInfoChanged can close the input when the room turns private, and so that
     * onDestroy can dismiss it.
     */
    @JvmField
    var inputDialog: RoomInputDialog? = null

    /**
     * Main-thread task queue. showNextFighterBox posts fighterTimeoutTask on it, and onDestroy
     * cancels everything still queued through cancelAll.
     */
    @JvmField
    val handler = MainHandlerQueue()
    /** 宝箱展示到时后执行的任务。 */
    @JvmField
    val fighterTimeoutTask: Lazy<*> = LazyFactory.create(ActionRunnable(this, 4))

    /** Lucky gifts (types 20 and 27) sent since the last combo report; RoomEventObserver counts them. */
    @JvmField
    var pendingCount = 0

    /** The fragment's task queue (the same as [handler]). */
    val taskScheduler: MainHandlerQueue get() = handler

    /** Hides the fighter box panel; the boxes still queued stay queued. */
    fun hideFighterPanel() {
        (fighterPanel?.rootView as View?)?.visibility = View.GONE
    }

    /** Reloads the room's content (fighter box, activities, red packets, games); onResume runs it when needRefresh is set. */
    fun refreshData() {
        // Does nothing until onViewCreated has built contentPanel, and nothing again after
        // onDestroy has nulled it.
        contentPanel?.loadRoomData()
    }

    /** The top bar's refresh: reads the room again (GET /room/stream/getReconnectRoom), which updates its info, title and content. */
    fun refreshRoom() {
        RoomEventHandler.rejoinRoom(false)
    }

    /**
     * The name this page reports to the base fragment.
     */
    override fun pageName(): String = "VoiceRoomF"

    // 按视图 ID 依次查找子视图，缺失时抛出异常
    override fun createBinding(inflater: LayoutInflater): MultiStubBinding {
        // Inflated with no parent and attachToParent false. The root is cast to ConstraintLayout
        // when the binding is returned, so the layout root must be that type.
        val view = inflater.inflate(2131558701, null, false)

        // Every required child is looked up by ID. A missing one throws a NullPointerException
        // that names the resource through getResourceName, so a layout that drops an ID fails when
        // the binding is created, not later.
        val topView = CoreUtils.findChild(2131362815, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362815))
        val ivTopIcon = CoreUtils.findChild(2131362631, topView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + topView.resources.getResourceName(2131362631))
        val pagTop = CoreUtils.findChild(2131363101, topView) as PAGView?
            ?: throw NullPointerException("Missing required view with ID: " + topView.resources.getResourceName(2131363101))
        val topLine = CoreUtils.findChild(2131363997, topView)
            ?: throw NullPointerException("Missing required view with ID: " + topView.resources.getResourceName(2131363997))
        // The top group becomes an AvatarItemBinding holding its constraint root, icon, PAG view
        // and line view.
        val topBinding = AvatarItemBinding(topView as ConstraintLayout, ivTopIcon, pagTop, topLine, 6)

        // The bar group must be a LinearLayout with eight children: seven icons and a dot.
        // BadgeBinding2 takes them in this fixed order.
        val barView = CoreUtils.findChild(2131362816, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362816))
        val ivMenu = CoreUtils.findChild(2131362415, barView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + barView.resources.getResourceName(2131362415))
        val ivLock = CoreUtils.findChild(2131362452, barView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + barView.resources.getResourceName(2131362452))
        val ivGift = CoreUtils.findChild(2131362580, barView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + barView.resources.getResourceName(2131362580))
        val ivMessage = CoreUtils.findChild(2131362664, barView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + barView.resources.getResourceName(2131362664))
        val ivMic = CoreUtils.findChild(2131362667, barView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + barView.resources.getResourceName(2131362667))
        val ivMusic = CoreUtils.findChild(2131362681, barView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + barView.resources.getResourceName(2131362681))
        val ivMute = CoreUtils.findChild(2131362750, barView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + barView.resources.getResourceName(2131362750))
        val vDot = CoreUtils.findChild(2131363969, barView)
            ?: throw NullPointerException("Missing required view with ID: " + barView.resources.getResourceName(2131363969))
        // onInitialized shows or hides vDot for unread messages and applies; initRoom and
        // onRoomInfoChanged set icons on this binding through the bottom bar.
        val barBinding = BadgeBinding2(
            barView as LinearLayout, ivMenu, ivLock, ivGift, ivMessage, ivMic, ivMusic, ivMute, vDot, 5
        )

        // The info group holds fifteen required children, from the frame to the title.
        // TopThreeBinding receives them in declaration order.
        val infoView = CoreUtils.findChild(2131362819, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362819))
        val flInfo = CoreUtils.findChild(2131362179, infoView) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(2131362179))
        val ivBg = CoreUtils.findChild(2131362463, infoView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(2131362463))
        val ivCover = CoreUtils.findChild(2131362486, infoView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(2131362486))
        val ivFrame = CoreUtils.findChild(2131362632, infoView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(2131362632))
        val ivLevel = CoreUtils.findChild(2131362637, infoView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(2131362637))
        val ivMore = CoreUtils.findChild(2131362673, infoView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(2131362673))
        val llFollow = CoreUtils.findChild(2131362866, infoView) as BLLinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(2131362866))
        val llInfo = CoreUtils.findChild(2131362872, infoView) as BLLinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(2131362872))
        val lottieFollow = CoreUtils.findChild(2131362972, infoView) as LottieAnimationView?
            ?: throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(2131362972))
        val rvMembers = CoreUtils.findChild(2131363240, infoView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(2131363240))
        val tvContribution = CoreUtils.findChild(2131363490, infoView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(2131363490))
        val tvRoomId = CoreUtils.findChild(2131363581, infoView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(2131363581))
        val tvFollow = CoreUtils.findChild(2131363649, infoView) as BLTextView?
            ?: throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(2131363649))
        val tvOnline = CoreUtils.findChild(2131363665, infoView) as BLTextView?
            ?: throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(2131363665))
        val tvTitle = CoreUtils.findChild(2131363708, infoView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(2131363708))
        val infoBinding = TopThreeBinding(
            infoView as ConstraintLayout, flInfo, ivBg, ivCover, ivFrame, ivLevel, ivMore, llFollow, llInfo,
            lottieFollow, rvMembers, tvContribution, tvRoomId, tvFollow, tvOnline, tvTitle
        )

        // The next fourteen stubs, plus the pager, are looked up on the root and not inside a
        // group. Stubs stay uninflated until a panel needs them.
        val floatEntryStub = CoreUtils.findChild(2131363992, view) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363992))
        val contentPager = CoreUtils.findChild(2131364013, view) as ViewPager2?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364013))
        val animTopStub = CoreUtils.findChild(2131364016, view) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364016))
        val combStub = CoreUtils.findChild(2131364017, view) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364017))
        val bannerStub = CoreUtils.findChild(2131364018, view) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364018))
        val entranceStub = CoreUtils.findChild(2131364020, view) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364020))
        val noticeStub = CoreUtils.findChild(2131364021, view) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364021))
        val fighterStub = CoreUtils.findChild(2131364023, view) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364023))
        val vipEffectStub = CoreUtils.findChild(2131364028, view) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364028))
        val animStub = CoreUtils.findChild(2131364029, view) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364029))
        val effectQueueStub = CoreUtils.findChild(2131364031, view) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364031))
        val musicStub = CoreUtils.findChild(2131364034, view) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364034))
        val rewardStub = CoreUtils.findChild(2131364036, view) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364036))
        val surfaceStub = CoreUtils.findChild(2131364038, view) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364038))
        val animBottomStub = CoreUtils.findChild(2131364039, view) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364039))

        // Puts the root, the three group bindings, the pager and the fourteen stubs together in
        // one binding, which onViewCreated hands out to the panel controllers.
        return MultiStubBinding(
            view as ConstraintLayout, topBinding, barBinding, infoBinding, floatEntryStub, contentPager,
            animTopStub, combStub, bannerStub, entranceStub, noticeStub, fighterStub, vipEffectStub,
            animStub, effectQueueStub, musicStub, rewardStub, surfaceStub, animBottomStub
        )
    }

    /**
     * Hides the combo panel only when no combo gift is queued, none is being sent and no combo is
     * current. An active combo keeps the panel visible, and nothing happens after the view is
     * destroyed.
     */
    fun hideCombIfIdle() {
        if (!isViewDestroyed() && RoomStateManager.comboGifts().isEmpty() &&
            !RoomStateManager.isComboSending && RoomStateManager.currentCombo == null
        ) {
            hideComb()
        }
    }

    /**
     * Reopens the mic apply panel; does nothing until floatEntry exists.
     */
    fun refreshFloatEntry() {
        floatEntry?.showApplyPanel()
    }

    /**
     * True once the view is destroyed or while the page is hidden. showNextFighterBox then skips
     * drawing but still takes the box off the queue and schedules the timeout.
     */
    fun isHiddenOrDestroyed(): Boolean = isViewDestroyed() || !isPageVisible

    /**
     * Calls hideComboView only when the combo container exists and is VISIBLE. Calls before the
     * stub is inflated, or repeated calls, do nothing. onPageHide and hideCombIfIdle call it.
     */
    fun hideComb() {
        combPanel?.let { giftOverlay ->
            (giftOverlay.header as CombViews?)?.let { panel ->
                val container: View? = panel.container as FrameLayout?
                if (container != null && container.visibility == View.VISIBLE) {
                    combPanel?.hideComboView()
                }
            }
        }
    }

    /**
     * Stops every effect layer at once: VIP, banners, notice, banner controller, effect queue,
     * surface, entrance, fighter box and combo. Each queued layer drops its pending items before
     * its running animators are cancelled, so nothing waits to start after the clear.
     */
    fun clearEffects() {
        vipEffect?.resetByKind()

        bannerQueue?.let { queue ->
            (queue.queue as PriorityBlockingQueue<*>).clear()
            (queue.rootView as StubViews?)?.let { view ->
                (view.content as FrameLayout).removeAllViews()
                (view.container as FrameLayout).visibility = View.GONE
            }

            (queue.holders as ArrayList<*>).forEach { item ->
                val holder = item as BannerSlot
                // Listeners are removed before cancel, because Animator.cancel notifies
                // onAnimationCancel and onAnimationEnd. With the listeners gone, no end callback
                // of a cancelled banner runs.
                holder.animatorSet?.let { animator ->
                    animator.removeAllListeners()
                    animator.cancel()
                }
                // The slot keeps no reference to a cancelled set.
                holder.animatorSet = null
            }
        }

        // Lets the notice effect release what it holds.
        noticeEffect?.release()

        bannerController?.reset()

        // Same order as for banners: clear the pending queue, empty and hide the container, then
        // cancel each item's animator with its listeners detached.
        effectQueue?.let { queue ->
            (queue.pending as LinkedBlockingQueue<*>).clear()
            (queue.views as I1_2?)?.let { stub ->
                (stub.c as FrameLayout).removeAllViews()
                (stub.b as FrameLayout).visibility = View.GONE
            }
            (queue.items as ArrayList<*>).forEach { item ->
                val holder = item as EffectItem
                // Detaching first keeps the cancel from reaching any end callback of the effect
                // item.
                holder.animatorSet?.let { animator ->
                    animator.removeAllListeners()
                    animator.cancel()
                }
                holder.animatorSet = null
            }
        }

        // Runs only when the surface effect has a target; the surface view ends hidden.
        surfaceEffect?.target?.let { giftOverlay ->
            val surfaceView = giftOverlay.surfaceView as FPSSurfaceView
            surfaceView.a()
            surfaceView.d?.removeCallback(surfaceView)
            surfaceView.visibility = View.GONE
        }

        // The entrance queue is emptied first, then the root view is hidden and its layout
        // animation and animation view are stopped.
        entrancePlayer?.let { player ->
            (player.queue as LinkedBlockingQueue<*>).clear()
            (player.mHolder as GiftViewHolder?)?.let { view ->
                view.root.visibility = View.GONE
                ViewAnimUtils.stop(view.animLayout, 6)
                val animView = view.animView
                // The animation listener is dropped before stopPlay, so stopping the entrance
                // effect does not reach it.
                animView.setAnimListener(null)
                animView.stopPlay()
                (player.mAnimator as ObjectAnimator?)?.let { animator ->
                    animator.removeAllListeners()
                    animator.cancel()
                    // Cleared so that a later clear finds no cancelled animator on the player.
                    player.mAnimator = null
                }
            }
        }

        // Resets the fighter box panel; this does not empty FighterBoxHelper.openQueue.
        fighterPanel?.reset()

        // Resets the combo overlay by kind, after all other layers.
        combPanel?.resetByKind()
    }

    /**
     * Back-press menu. It builds an ActionDialog on the top activity with two actions and shows it
     * full width, 150 dp tall, animated. The top offset adds 16 dp to a value from the immersion
     * bar helper.
     */
    fun showActionDialog() {
        val firstAction = ActionRunnable(this, 2)
        val secondAction = ActionRunnable(this, 3)
        // The !! throws a NullPointerException when no top activity exists. The same holds in the
        // other dialog helpers.
        val activity = ResourceUtils.getTopActivity()!!
        val panel = ActionDialog(activity)
        panel.firstAction = firstAction
        panel.secondAction = secondAction
        val statusBarHeight = com.gyf.immersionbar.a_2(activity).a + ResourceUtils.dp2px(16.0f)
        PopupHelper.showPopupAnimatedDefault(activity, panel, ResourceUtils.getScreenWidth(), ResourceUtils.dp2px(150.0f), statusBarHeight, 12)
    }

    /**
     * The dialog opens with str already filled in, and the reference is kept for dismissal when
     * the room goes private or the fragment is destroyed.
     */
    fun showInputDialog(str: String) {
        val activity = ResourceUtils.getTopActivity()!!
        val panel = RoomInputDialog(activity)
        panel.inputText = str
        PopupHelper.showPopup(activity, panel, false, false)
        inputDialog = panel
    }

    /**
     * Any earlier tip dialog is dismissed and dropped first, so at most one is ever on screen.
     */
    fun showTipDialog(flag: Boolean, callback: BinaryOperation?) {
        tipDialog?.dismiss()
        tipDialog = null
        val activity = ResourceUtils.getTopActivity()!!
        val panel = RoomTipDialog(activity)
        panel.flag = flag
        panel.callback = callback
        // callback is left for the dialog to call. Here it is only attached and the dialog is
        // shown centred.
        PopupHelper.showPopupCenterInside(activity, panel)
        tipDialog = panel
    }

    /**
     * Opens the room's online list; a click on a member hands [onClick] (uid, roleType). With
     * [pickForSeat] the list leaves out the members on a seat and the user, and closes on the pick.
     */
    fun showOnlineList(pickForSeat: Boolean, onClick: BinaryOperation) {
        val activity = ResourceUtils.getTopActivity()!!
        val dialog = app.room.online.OnlinePeopleDialog(activity)
        dialog.excludeSelf = pickForSeat
        dialog.pendingRequest = onClick
        dialog.dismissOnClick = pickForSeat
        // The dialog is shown through the default popup path.
        PopupHelper.showPopupDefault(activity, dialog, 12)
    }

    /** Applies for a mic through the apply panel ([floatEntry]); null while the panel is not built. */
    val micApplyAction: callback.Callback?
        get() = floatEntry?.let { app.async.task.DeferredTask(it, 1) }

    /**
     * Shows at most one fighter box at a time. Once pendingOpen is true, later calls return at
     * once; initRoom and onDestroy set it back to false. The head of openQueue is always removed,
     * whether or not it gets drawn, and its timeout is always posted on handler.
     */
    fun showNextFighterBox() {
        // A call while a box is pending leaves the queue untouched, so the boxes keep their order.
        if (!FighterBoxHelper.pendingOpen) {
            val pendingList = FighterBoxHelper.openQueue
            // An empty queue leaves pendingOpen false and schedules nothing.
            if (pendingList.isNotEmpty()) {
                FighterBoxHelper.pendingOpen = true
                // Removed before the visibility check, so a box that arrives while the page is
                // hidden is used up without being drawn.
                val fighterOpenMsgEntity = pendingList.removeAt(0) as FighterOpenMsgEntity
                if (!isHiddenOrDestroyed()) {
                    val stubRefs = binding
                    val fighter = fighterPanel
                    if (stubRefs != null && fighter != null) {
                        val stub = stubRefs.promoStub
                        // A ViewStub can inflate only once. The rootView check keeps a second box
                        // from inflating again and reuses the views built the first time.
                        if ((fighter.rootView as View?) == null) {
                            val resourceView = stub.inflate()
                            fighter.rootView = resourceView
                            val ivBox = CoreUtils.findChild(2131362291, resourceView) as ImageView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + resourceView.resources.getResourceName(2131362291)
                                )
                            val pagBox = CoreUtils.findChild(2131363107, resourceView) as PAGView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + resourceView.resources.getResourceName(2131363107)
                                )
                            val tvOpen = CoreUtils.findChild(2131363663, resourceView) as BLTextView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + resourceView.resources.getResourceName(2131363663)
                                )
                            val tvCountdown = CoreUtils.findChild(2131363821, resourceView) as TextView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + resourceView.resources.getResourceName(2131363821)
                                )
                            val bgView = CoreUtils.findChild(2131363985, resourceView)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + resourceView.resources.getResourceName(2131363985)
                                )
                            // Later code reads the action text, the icon and the PAG view from
                            // this ViewSet.
                            fighter.views = ViewSet(
                                resourceView as ConstraintLayout, ivBox, pagBox, tvOpen, tvCountdown, bgView, 4
                            )
                        }
                        // One shared mutable flag. The countdown mapper and the click dispatcher
                        // both get it, so each sees what the other sets.
                        val opened = kotlin.jvm.internal.Ref.BooleanRef()
                        val equipViewProxy = fighter.views as ViewSet?
                        if (equipViewProxy != null) {
                            val countdownText: View = equipViewProxy.actionView as BLTextView
                            val timeIndicator = equipViewProxy.icon as ImageView
                            val progressView = equipViewProxy.animationView as PAGView
                            (fighter.rootView as View?)?.visibility = View.VISIBLE
                            // With countTime above zero, the large box animation plays first: it
                            // slides in from the bottom in 500 ms, holds for countTime seconds,
                            // then slides up and out in 500 ms. For countTime 3 this totals 4000
                            // ms. The icon and the countdown text stay hidden meanwhile.
                            val countTime = fighterOpenMsgEntity.countTime
                            // 宝箱动画先滑入，倒计时结束后滑出
                            if (countTime > 0) {
                                timeIndicator.visibility = View.GONE
                                countdownText.visibility = View.GONE
                                val progressStartX = ResourceUtils.getScreenHeight().toFloat()
                                val progressEndX = -ResourceUtils.getScreenHeight().toFloat()
                                // The previous box's animation is stopped and its cache freed
                                // before a new file is loaded into the same view.
                                progressView.stop()
                                progressView.freeCache()
                                // Moved below the screen before it is made visible, so it does not
                                // flash at its resting place.
                                progressView.translationY = ResourceUtils.getScreenHeight().toFloat()
                                // Levels 1 to 6 each pick their own file. Any other level,
                                // including 0 or anything above 6, uses the seventh.
                                val progressFilePath = when (fighterOpenMsgEntity.boxLevel) {
                                    1 -> "https://cdn.example/assert/pag/fighter_big_lv1.pag"
                                    2 -> "https://cdn.example/assert/pag/fighter_big_lv2.pag"
                                    3 -> "https://cdn.example/assert/pag/fighter_big_lv3.pag"
                                    4 -> "https://cdn.example/assert/pag/fighter_big_lv4.pag"
                                    5 -> "https://cdn.example/assert/pag/fighter_big_lv5.pag"
                                    6 -> "https://cdn.example/assert/pag/fighter_big_lv6.pag"
                                    else -> "https://cdn.example/assert/pag/fighter_big_lv7.pag"
                                }
                                PagLoader.load(progressView, progressFilePath, null, 12)
                                progressView.visibility = View.VISIBLE
                                val slideInAnim = ObjectAnimator.ofFloat(
                                    progressView,
                                    View.TRANSLATION_Y,
                                    progressStartX,
                                    0.0f
                                ).apply {
                                    duration = 500L
                                    interpolator = LinearInterpolator()
                                }
                                val slideOutAnim = ObjectAnimator.ofFloat(
                                    progressView,
                                    View.TRANSLATION_Y,
                                    0.0f,
                                    progressEndX
                                ).apply {
                                    // In playSequentially the delay counts from the end of the
                                    // slide-in. For countTime 3 the slide-out starts 3000 ms after
                                    // the box has landed.
                                    startDelay = (countTime * 1000).toLong()
                                    duration = 500L
                                    interpolator = LinearInterpolator()
                                }
                                val animatorSet = AnimatorSet()
                                animatorSet.playSequentially(listOf(slideInAnim, slideOutAnim))
                                animatorSet.start()
                                // The running set is kept on the panel with the box.
                                fighter.animatorSet = animatorSet
                            }
                            // Same level mapping as the file choice, here for the small icon's
                            // drawable. Out-of-range levels get the last drawable.
                            val countdownDrawableResId = when (fighterOpenMsgEntity.boxLevel) {
                                1 -> 2131231270
                                2 -> 2131231271
                                3 -> 2131231272
                                4 -> 2131231273
                                5 -> 2131231274
                                6 -> 2131231275
                                else -> 2131231276
                            }
                            timeIndicator.setImageResource(countdownDrawableResId)
                            // Total display time in seconds. The range below starts at 20 minus
                            // this total and holds total plus one values, so for consecutive
                            // values it always ends at 20. With openDuration 10 and countTime 3,
                            // the total is 13 and the values run from 7 to 20.
                            val totalDuration = fighterOpenMsgEntity.openDuration.toLong() + fighterOpenMsgEntity.countTime
                            (fighter.disposable as CallbackObserver?)?.let { disposable -> DisposeHelper.dispose(disposable) }
                            // Ticks are delivered on the main scheduler because they update views.
                            val timer = EventStream.intervalRange(20 - totalDuration, totalDuration + 1L, 1L, TimeUnit.SECONDS)
                                .observeOn(MainScheduler.get())
                            // Each tick passes through the mapper, which holds the opened flag,
                            // the box, this fragment and the panel, before it reaches the consumer
                            // built over the views.
                            val resultHolder = FighterCountdownMapper(opened, fighterOpenMsgEntity, this, fighter)
                            val onTick = TaggedHolder(20, equipViewProxy)
                            val observer = CallbackObserver(onTick, Callbacks.ERROR_HANDLER)
                            // Subscribes directly. A NullPointerException passes through
                            // unchanged. Any other error is first checked with throwIfFatal, then
                            // reported through onError, and then rethrown wrapped in a
                            // NullPointerException whose cause is the original error.
                            try {
                                timer.subscribeActual(TransformingObserver(observer, resultHolder))
                            } catch (e: NullPointerException) {
                                throw e
                            } catch (e: Throwable) {
                                UiHelpers.throwIfFatal(e)
                                CoreUtils.onError(e)
                                val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                                npe.initCause(e)
                                throw npe
                            }
                            // Stored so that the next box can dispose this countdown.
                            fighter.disposable = observer
                            // Tapping the countdown text hands the shared opened flag and this box
                            // to the click dispatcher.
                            ViewUtils.setClickListener(
                                countdownText, null, ClickDispatcher(opened, this, fighterOpenMsgEntity, 0), 3
                            )
                        }
                    }
                }
                // The timeout is posted even when nothing was drawn. Cancelling first leaves only
                // one pending, so an earlier box's timeout cannot cut this one short.
                val msgHandler = fighterTimeoutTask
                handler.cancel(msgHandler.value as Runnable)
                // For openDuration 10 and countTime 3 the delay is (10 + 3) * 1000 + 500 = 13500
                // ms.
                val delayMs = (fighterOpenMsgEntity.openDuration + fighterOpenMsgEntity.countTime) * 1000L + 500L
                handler.postDelayed(msgHandler.value as Runnable, delayMs)
            }
        }
    }

    /**
     * 进入房间或恢复房间时初始化各个面板。
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun initRoom(bundle: Bundle?) {
        // A null bundle, or one without the key, counts as a first entry.
        isReEnterRoom = bundle?.getBoolean("isReEnterRoom", false) ?: false
        // When the relation manager's float window is showing, it is closed before the room takes
        // over.
        val floatService = SessionRegistry.findByTag("DorvaRelManager")
        if (floatService != null && floatService.getFloatWindow().isShowing()) {
            DorvaRelManager.closeFloatWindow()
        }
        mainActivity()?.stopAnimations()
        // Registers this fragment with RoomEventHandler; onDestroy sets it back to null.
        RoomEventHandler.roomVm = this
        // Boxes queued for an earlier room are dropped, and the single-box lock is released.
        FighterBoxHelper.openQueue.clear()
        FighterBoxHelper.pendingOpen = false
        fighterPanel?.reset()
        // Stamps the entry time for this room.
        RoomStateManager.enterTime = RoomStateManager.currentTime()
        backgroundController?.applyRoomInfo(RoomStateManager.roomInfo)

        // Fills the info panel from the current room info. When roomInfo is null the views keep
        // their old values, but the follow state and member list are still set up.
        infoPanel?.let { panel ->
            val views = panel.binding
            val ivLevel = views.ivLevel
            val container = views.container
            // Adds a top margin equal to the status bar height to the info container, with the
            // 10.0f value passed along.
            panel.lifecycleOwner.addStatusBarTopMargin(container, 10.0f)
            RoomStateManager.roomInfo?.let { roomInfo ->
                ImageLoader.loadTransformedImage(views.ivCover, roomInfo.frontCover, roomInfo.hasRoomCoverGif, 5.0f)
                ImageLoader.loadImage(roomInfo.roomLevelPic, ivLevel)
                val roomLevelPic = roomInfo.roomLevelPic
                // The level icon is shown only when a level picture URL is non-empty.
                ivLevel.visibility = if (roomLevelPic != null && roomLevelPic.length != 0) View.VISIBLE else View.GONE
                val tvTitle = views.tvTitle
                UiHelpers.applyStyle(tvTitle)
                tvTitle.setText(roomInfo.title.toString())
                // A selected TextView is what lets a marquee title scroll.
                tvTitle.setSelected(true)
                (views.tvRoomId as TextView).setText("ID:" + roomInfo.appNoStr)
                // The daily gift total is shown as a whole number.
                views.tvContribution.setText(roomInfo.sendGiftDay.toLong().toString())
            }
            val lottieFollow = views.lottieFollowAndJoin as LottieAnimationView
            // initRoom also runs on onReload, so old listeners are removed first and animator
            // listeners do not pile up.
            lottieFollow.removeAllAnimatorListeners()
            lottieFollow.addAnimatorListener(FollowJoinAnimatorListener(views, lottieFollow, panel))
            // The room owner gets the follow icon set through updateFollowIcon(true, true).
            // Everyone else gets the real follow state from refreshFollowState.
            if (UserSession.isSelf(RoomStateManager.getRoomOwnerUid())) {
                panel.updateFollowIcon(true, true)
            } else {
                RoomFollowJoinPanel.refreshFollowState(panel)
            }
            val rvMembers = views.rvMembers as RecyclerView
            // Horizontal member strip with no item animations and fixed size, so changes to its
            // contents do not remeasure the list.
            rvMembers.layoutManager = LinearLayoutManager(container.context, LinearLayoutManager.HORIZONTAL, false)
            rvMembers.adapter = panel.adapter()
            rvMembers.itemAnimator = null
            rvMembers.setHasFixedSize(true)
            RequestExtensionsKt.setOnItemClick(panel.adapter(), com.netease.nimlib.n.k(20, panel))
            (views.tvFollow as BLTextView).post(DelayedAction(8, views))
        }

        // Sets up the chat and content pager. direction is -1 in right-to-left layouts and 1
        // otherwise.
        contentPanel?.let { panel ->
            val reEnter = isReEnterRoom
            val refreshTask = panel.refreshTask
            val roomHandler = panel.fragment.handler
            val pages = panel.pages
            val pageCallback = panel.pageCallback
            panel.direction = if (ResourceUtils.isRtl()) -1 else 1
            // Room notices are added only on a first entry. The welcome notice is skipped if a
            // uiType 1 item is already in the history, so reopening the room does not repeat it.
            if (!reEnter) {
                val chatList = RoomStateManager.chatHistory
                if (chatList.firstOrNull { (it as RoomChatItemUIEntity).uiType == 1 } == null) {
                    RoomStateManager.addChatItem(
                        RoomChatItemUIEntity(
                            uiType = 1,
                            sendUid = RoomStateManager.getRoomOwnerUid(),
                            roomNotice = ResourceUtils.getString(R.string.room_welcome_notice, null)
                        )
                    )
                }
                val roomDesc = RoomStateManager.roomInfo?.roomDesc
                // A non-empty room description is added as another uiType 1 notice after the
                // welcome.
                if (roomDesc != null && roomDesc.length != 0) {
                    RoomStateManager.addChatItem(
                        RoomChatItemUIEntity(
                            uiType = 1,
                            sendUid = RoomStateManager.getRoomOwnerUid(),
                            roomNotice = roomDesc
                        )
                    )
                }
            }
            val pager = panel.pager
            pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Unregistering first keeps onReload from registering the page callback twice.
            pager.unregisterOnPageChangeCallback(pageCallback)
            pager.registerOnPageChangeCallback(pageCallback)
            pager.adapter = panel.pageAdapter()
            // Keeps every page alive off screen. ViewPager2 rejects a limit of 0, so pages must
            // not be empty.
            pager.offscreenPageLimit = pages.size
            panel.pageAdapter().submitList(pages)
            // Jumps without animation to page 1 when defaultMode is 3, and to page 0 otherwise.
            pager.setCurrentItem(if (RoomStateManager.defaultMode == 3) 1 else 0, false)
            // The refresh task is cancelled and then posted again 1500 ms later, so repeated inits
            // leave a single pending refresh.
            roomHandler.cancel(refreshTask)
            roomHandler.postDelayed(refreshTask, 1500L)
        }

        // The bottom bar shows the user's own seat icons for the current mic state and marks the
        // mute icon selected when not muted. The first icon picks one of two drawables by whether
        // the room is private.
        bottomBar?.let { panel ->
            val bindingZ5 = panel.root as BadgeBinding2
            val micOpen = RoomStateManager.micEnabled
            panel.setSeatIconsVisible(UserSession.getUid(), micOpen)
            (bindingZ5.sixthView as ImageView).setSelected(!RoomStateManager.muted)
            panel.setSeatSelected(UserSession.getUid())
            (bindingZ5.firstView as ImageView).setImageResource(
                if (RoomStateManager.isPrivateRoom()) 2131231458 else 2131231457
            )
        }

        // Opens the mic apply panel and, once its views exist, gives the apply button a click
        // effect and handler.
        floatEntry?.let { giftOverlay ->
            giftOverlay.showApplyPanel()
            (giftOverlay.fourth as ApplyMicBinding?)?.let { entryViews ->
                val ivClose = entryViews.applyButton
                UiHelpers.applyClickEffect(ivClose)
                ViewUtils.setClickListener(ivClose, null, ClickHandler(6, giftOverlay), 3)
            }
        }

        // First entry: joinRoom is sent through the socket client with reconnection 0 and the
        // gather flag. The flag is then cleared so it rides on this join only, and the member
        // query below is skipped.
        if (!isReEnterRoom) {
            val socketClient = CommonUtils.getSharedInstance()
            val requestParams = ParamMap.of(
                "roomUid" to RoomStateManager.getRoomOwnerUid(),
                "reconnection" to 0,
                "enterFromGather" to RoomStateManager.enterFromGather
            )
            AppDispatchers.execute(NamedTask(socketClient, requestParams, "joinRoom", 0))
            RoomStateManager.enterFromGather = false
            return
        }
        // Re-entry: the member info of the same room is queried over HTTP instead of joining
        // again.
        infoPanel?.let { panel ->
            val host = panel.lifecycleOwner
            val callback = RoomResponseHandler(panel, 0)
            val requestBody = ParamMap.of("roomUid" to RoomStateManager.getRoomOwnerUid())
            // Common parameters are prepared before the body is signed into the "sn" field.
            HttpManager.prepare(false)
            RequestSigner.sign(requestBody, HttpManager.commonParams, requestBody, "sn")
            Logger.log(4, "HttpManager", "\u8bf7\u6c42POST=/room/stream/queryRoomMemberInfo")
            val request = HttpRequestFactory.post("/room/stream/queryRoomMemberInfo")
            request.prepare()
            request.addAll(HttpManager.encodeParams(requestBody))
            // The response is parsed as RoomMemberEntity and bound to the panel's lifecycle owner.
            // Success and error both go to the RoomResponseHandler built above.
            LifecycleBinder.bind(request.toObservable(typeOf<RoomMemberEntity>().javaType), host)
                .subscribe(app.mall.mine.ResponseDispatcher(8, callback), app.mall.mine.CallbackDispatcher(17, callback))
        }
    }

    /** 麦位状态变化时刷新底部栏，自己下麦时停止音乐。 */
    fun onMicChanged(uid: Int, isOn: Boolean) {
        // Any user's change updates their seat icons. Music handling applies only when the change
        // is the current user's.
        if (!isViewDestroyed()) {
            bottomBar?.setSeatIconsVisible(uid, isOn)
            if (UserSession.isSelf(uid)) {
                // The music entry is told about every mic change of the user, whether on or off.
                LiveEventBus.get(EventRoomHandleMusicShow::class.java).post(
                    EventRoomHandleMusicShow(isOn)
                )
                if (!isOn) {
                    // Leaving the mic stops playback and fades out the music overlay, so music
                    // cannot keep playing off the mic.
                    MusicPlayer.stop()
                    musicPanel?.fadeOutOverlay()
                }
            }
        }
    }

    /** 房间信息变化时刷新界面。 */
    fun onRoomInfoChanged(roomInfo: RoomInfoEntity) {
        // Partial updates are allowed: an empty cover or title keeps what is shown.
        if (!isViewDestroyed()) {
            backgroundController?.applyRoomInfo(roomInfo)
            infoPanel?.let { panel ->
                val views = panel.binding
                val frontCover = roomInfo.frontCover
                if (frontCover != null && frontCover.length != 0) {
                    ImageLoader.loadTransformedImage(views.ivCover, roomInfo.frontCover, roomInfo.hasRoomCoverGif, 5.0f)
                }
                val title = roomInfo.title
                if (title != null && title.length != 0) {
                    views.tvTitle.setText(roomInfo.title)
                    views.tvTitle.setSelected(true)
                    // Focus, together with selection, keeps the new title scrolling as a marquee.
                    views.tvTitle.requestFocus()
                }
            }
            bottomBar?.let { panel ->
                ((panel.root as BadgeBinding2).firstView as ImageView).setImageResource(
                    if (RoomStateManager.isPrivateRoom()) 2131231458 else 2131231457
                )
            }
            // When the room becomes private, any open chat input is closed and dropped.
            if (RoomStateManager.isPrivateRoom()) {
                inputDialog?.dismiss()
                inputDialog = null
            }
        }
    }

    override fun onInitialized() {
        // Room socket events are bound first, before the panels touch their views.
        RoomSocketHelper.bindRoomEvents(this, null)
        contentPanel?.let { panel ->
            if (PreferenceStore.store().getBoolean("IS_FIRST_ENTER_ROOM", true)) {
                PreferenceStore.put(false, "IS_FIRST_ENTER_ROOM")
                val activity = ResourceUtils.getTopActivity()!!
                PopupHelper.showPopupWithOptions(activity, SwipeGuideDialog(activity), false, false, false, 60)
            }
            val pager: ViewGroup = panel.pager
            // ViewPager2's first child is its internal RecyclerView, and the touch listeners go on
            // it so the content panel sees gestures across pages.
            if (pager.childCount != 0 && pager.getChildAt(0) is RecyclerView) {
                val recyclerView = pager.getChildAt(0) as RecyclerView
                recyclerView.addOnItemTouchListener(GameViewTouchListener(panel))
                recyclerView.setOnTouchListener(TouchDispatcher(1, panel))
            }
        }
        bottomBar?.let { panel ->
            val host = panel.fragment as VoiceRoomFragment
            // Room members are loaded only when the cache is empty.
            if (RoomMemberCache.members.isEmpty()) {
                RoomMemberCache.load(host)
            }
            val viewModel = host.activity?.let { ViewModelProvider(it).get(MessageViewModel::class.java) }
            if (viewModel != null) {
                // The message dot becomes VISIBLE (0) when there are unread messages or a pending
                // apply, and GONE (8) otherwise.
                val unreadCount = viewModel.unreadCount
                val hasApply = viewModel.hasApply
                ((panel.root as BadgeBinding2).vDot as View).visibility =
                    if (unreadCount <= 0 && !hasApply) 8 else 0
            }
            // Member updates for the bottom bar's fragment are observed from here on.
            RoomSocketHelper.observeMembers(host, null)
        }
        // The notification permission is asked for at most once. Below API 33 the permission list
        // is empty, so nothing is requested and the flag stays false.
        if (!PreferenceStore.store().getBoolean("PERMISSION_NOTIFICATION", false)) {
            val application = ResourceUtils.getApp()
            if (!NotificationManagerCompat.from(application).areNotificationsEnabled()) {
                val sdkInt = Build.VERSION.SDK_INT
                if ((if (sdkInt < 33) arrayOf<String>() else arrayOf("android.permission.POST_NOTIFICATIONS")).size != 0) {
                    PreferenceStore.put(true, "PERMISSION_NOTIFICATION")
                    PermissionRequester.request(
                        if (sdkInt < 33) arrayOf<String>() else arrayOf("android.permission.POST_NOTIFICATIONS"),
                        null,
                        PermissionCallback(19, this)
                    )
                }
            }
        }
        // Android 11 至 13 上初始化房间服务
        val sdk = Build.VERSION.SDK_INT
        // Only for API 30 through 33, and only when no instance exists yet. A failure during
        // creation is logged, not thrown.
        if (30 <= sdk && sdk < 34) {
            runCatching {
                if (RoomServiceManager.instance == null) {
                    RoomServiceManager.instance = RoomServiceManager.create()
                }
            }.exceptionOrNull()?.let { error ->
                Logger.error("RoomServiceManager", error)
            }
        }
    }

    /**
     * Back never leaves directly: it always opens the action menu and reports the event handled.
     */
    override fun handleBackPressed(): Boolean {
        showActionDialog()
        return true
    }

    /**
     * Hiding the page lets the screen sleep again, shows the main activity's float and hides a
     * visible combo view.
     */
    override fun onPageHide() {
        super.onPageHide()
        isPageVisible = false
        activity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        mainActivity()?.setFloatVisible(true)
        hideComb()
    }

    /**
     * Teardown order matters: shared handlers and tasks go first, then the tab binders, dialogs
     * and the reward layout, then clearEffects while the effect fields still exist, and only then
     * the fields are nulled.
     */
    override fun onDestroy() {
        RoomEventHandler.roomVm = null
        // The current app state is released unless its status is 3, and then it is cleared either
        // way.
        AppState.current?.let { appState ->
            if (appState.status != 3) {
                appState.release()
            }
        }
        AppState.current = null
        // Drops the fighter timeout and every other task still queued on this fragment's handler.
        handler.cancelAll()

        infoPanel?.stopAnimation()

        contentPanel?.let { panel ->
            panel.fragment.handler.cancel(panel.refreshTask)
            val pageAdapter = panel.pageAdapter()
            // Both tab delegates are held lazily. Each binder below drops its view references so
            // the destroyed view tree is not held.
            val primary = pageAdapter.firstTab.value as RoomContentTabDelegate
            primary.recyclerHelper.value.let { chat ->
                chat.owner.handler.cancel(chat.refreshTask)
                // The seat count is set to zero and all seats are refreshed before the seat state
                // and relations are cleared.
                chat.seatCount = 0
                chat.refreshAllSeats()
                chat.seatStates.clear()
                chat.clearRelations()
                chat.seatList = null
                chat.seatContainer = null
            }
            primary.tabBinder.value.let { seat ->
                seat.eventBus.handler.cancel(seat.flushRunnable)
                seat.rootLayout = null
                seat.viewPager = null
                seat.tabLayout = null
                seat.expandButton = null
            }
            primary.seatHelper.value.let { web ->
                web.hide()
                web.rootView = null
                web.url = null
            }
            primary.hostCardBinder.value.apply { adapter = null; recycler = null }
            primary.avatarBinder.value.avatarView = null
            primary.giftBinder.value.let { holder ->
                val pagView = holder.pagView
                // The PAG view is stopped and its cache freed before the reference is dropped, and
                // any open popup is dismissed.
                pagView?.stop()
                pagView?.freeCache()
                holder.popup?.dismiss()
                holder.popup = null
                holder.pagView = null
                holder.imageView = null
                holder.progressBar = null
                holder.container = null
            }
            primary.bannerBinder.value.banner = null
            primary.infoBinder.value.rootLayout = null
            primary.profileBinder.value.let { helper ->
                helper.disposable?.let { disposable -> DisposeHelper.dispose(disposable) }
                helper.disposable = null
                helper.poller?.dismiss()
                helper.poller = null
                helper.rootLayout = null
                helper.timeView = null
                helper.countView = null
            }
            primary.cardBinder.value.apply { musicIcon = null; statusIcon = null }

            // The second tab has no chat or web helper. Otherwise it gets the same clearing as the
            // first.
            val secondary = pageAdapter.secondTab.value as RoomContentSimpleTabDelegate
            secondary.tabBinder.value.let { seat ->
                seat.eventBus.handler.cancel(seat.flushRunnable)
                seat.rootLayout = null
                seat.viewPager = null
                seat.tabLayout = null
                seat.expandButton = null
            }
            secondary.hostCardBinder.value.apply { adapter = null; recycler = null }
            secondary.avatarBinder.value.avatarView = null
            secondary.giftBinder.value.let { holder ->
                val pagView = holder.pagView
                pagView?.stop()
                pagView?.freeCache()
                holder.popup?.dismiss()
                holder.popup = null
                holder.pagView = null
                holder.imageView = null
                holder.progressBar = null
                holder.container = null
            }
            secondary.bannerBinder.value.banner = null
            secondary.infoBinder.value.rootLayout = null
            secondary.profileBinder.value.let { helper ->
                helper.disposable?.let { disposable -> DisposeHelper.dispose(disposable) }
                helper.disposable = null
                helper.poller?.dismiss()
                helper.poller = null
                helper.rootLayout = null
                helper.timeView = null
                helper.countView = null
            }
            secondary.bannerHelper.value.apply { musicIcon = null; statusIcon = null }
        }

        // The bottom bar's message and emoji dialogs are dismissed and dropped.
        bottomBar?.let { giftOverlay ->
            (giftOverlay.queue as MessageDialog?)?.dismiss()
            giftOverlay.queue = null
            (giftOverlay.header as MyEmojiDialog?)?.dismiss()
            giftOverlay.header = null
        }

        rewardPanel?.let { avatarItem ->
            (avatarItem.binding as BannerItemBinding?)?.let { binding ->
                val rewardLayout = binding.rootView as RewardLayout
                // The shared reward animator is driven to its end and cancelled with its listeners
                // removed, so neither call runs a callback.
                UiUtils.currentAnimator?.let { animator ->
                    animator.removeAllListeners()
                    animator.end()
                    animator.cancel()
                }
                UiUtils.currentAnimator = null
                // Both executors are stopped with shutdownNow, which also interrupts a running
                // task, and then nulled. onResume builds new pools when it finds them null.
                if (rewardLayout.adapter != null) {
                    rewardLayout.giftExecutor?.let {
                        it.shutdownNow()
                        rewardLayout.giftExecutor = null
                    }
                    rewardLayout.clearExecutor?.let {
                        it.shutdownNow()
                        rewardLayout.clearExecutor = null
                    }
                    rewardLayout.giftHolders = null
                    rewardLayout.animListener = null
                    rewardLayout.showTask = null
                    rewardLayout.clearTask = null
                    rewardLayout.itemViews = null
                    rewardLayout.giftQueue = null
                    rewardLayout.inAnimation?.let { anim ->
                        anim.cancel()
                        anim.setAnimationListener(null)
                        rewardLayout.inAnimation = null
                    }
                }
            }
        }

        // Must run before the fields below are nulled, because it reaches every effect layer
        // through them.
        clearEffects()

        backgroundController = null
        infoPanel = null
        contentPanel = null
        bottomBar = null
        surfaceEffect = null
        bannerQueue = null
        rewardPanel = null
        vipEffect = null
        noticeEffect = null
        bannerController = null
        entrancePlayer = null
        combPanel = null
        effectQueue = null

        inputDialog?.dismiss()
        inputDialog = null

        tipDialog?.dismiss()
        tipDialog = null

        // Boxes still queued are discarded, and the lock is released for the next room.
        FighterBoxHelper.openQueue.clear()
        FighterBoxHelper.pendingOpen = false

        // The base class is destroyed last, after all panel references are gone.
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        rewardPanel?.let { avatarItem ->
            (avatarItem.binding as BannerItemBinding?)?.let { binding ->
                val rewardLayout = binding.rootView as RewardLayout
                if (rewardLayout.adapter != null) {
                    // shutdown refuses new tasks but lets a running one finish. onResume sees
                    // isShutdown and restarts the loops.
                    rewardLayout.giftExecutor?.shutdown()
                    rewardLayout.clearExecutor?.shutdown()
                }
            }
        }
        contentPanel?.let { panel ->
            (panel.pageAdapter().firstTab.value as RoomContentTabDelegate)
                .seatHelper.value
                .ludoDialog?.agentWeb?.webLifeCycle?.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        rewardPanel?.let { avatarItem ->
            (avatarItem.binding as BannerItemBinding?)?.let { binding ->
                val rewardLayout = binding.rootView as RewardLayout
                // A shut-down executor has its loop started again. A null one, which is what
                // onDestroy leaves, is replaced with a fresh single-thread scheduled pool before
                // its loop starts.
                if (rewardLayout.adapter != null) {
                    val giftExecutor = rewardLayout.giftExecutor
                    if (giftExecutor != null) {
                        if (giftExecutor.isShutdown) {
                            rewardLayout.startGiftLoop()
                        }
                    } else {
                        rewardLayout.giftExecutor = Executors.newScheduledThreadPool(1)
                        rewardLayout.startGiftLoop()
                    }
                    val clearExecutor = rewardLayout.clearExecutor
                    if (clearExecutor != null) {
                        if (clearExecutor.isShutdown) {
                            rewardLayout.startClearLoop()
                        }
                    } else {
                        rewardLayout.clearExecutor = Executors.newScheduledThreadPool(1)
                        rewardLayout.startClearLoop()
                    }
                }
            }
        }
        contentPanel?.let { panel ->
            (panel.pageAdapter().firstTab.value as RoomContentTabDelegate)
                .seatHelper.value
                .ludoDialog?.resumeWeb()
        }
        // A refresh requested while the page was away runs once here, and the flag is cleared.
        if (needRefresh) {
            refreshData()
            needRefresh = false
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Each observer is tied to this fragment as owner. Room events go to RoomEventObserver or
        // EventDispatcher with the index they are given.
        ViewUtils.observeEvent(this, EventClickSendGift::class.java, RoomEventObserver(this, 10))
        ViewUtils.observeEvent(this, EventClickEmoji::class.java, EventDispatcher(1))
        ViewUtils.observeEvent(this, EventReceiveLeaveRoom::class.java, RoomEventObserver(this, 4))
        ViewUtils.observeEvent(this, EventShowAiTe::class.java, RoomEventObserver(this, 5))
        ViewUtils.observeEvent(this, EventRenewToken::class.java, RoomEventObserver(this, 6))
        ViewUtils.observeEvent(this, EventFighterUpdate::class.java, EventDispatcher(3))
        ViewUtils.observeEvent(this, EventFighterOpen::class.java, RoomEventObserver(this, 7))
        ViewUtils.observeEvent(this, EventReleaseFighter::class.java, RoomEventObserver(this, 8))
        ViewUtils.observeEvent(this, EventShowFighterPrize::class.java, EventDispatcher(4))
        ViewUtils.observeEvent(this, EventExpandBeanBanner::class.java, RoomEventObserver(this, 9))
        ViewUtils.observeEvent(this, EventClearBanner::class.java, RoomEventObserver(this, 11))
        ViewUtils.observeEvent(this, EventLeaveRoom::class.java, RoomEventObserver(this, 12))
        ViewUtils.observeEvent(this, EventForegroundChange::class.java, RoomEventObserver(this, 13))
        ViewUtils.observeEvent(this, EventDalvoTecPreview::class.java, EventDispatcher(5))
        ViewUtils.observeEvent(this, EventHandleApply::class.java, RoomEventObserver(this, 14))
        ViewUtils.observeEvent(this, EventRoomUpgradeBanner::class.java, RoomEventObserver(this, 15))
        ViewUtils.observeEvent(this, EventSendGiftSuccess::class.java, RoomEventObserver(this, 0))
        ViewUtils.observeEvent(this, EventCombHide::class.java, RoomEventObserver(this, 1))
        ViewUtils.observeEvent(this, EventShowCelebrate::class.java, RoomEventObserver(this, 2))
        ViewUtils.observeEvent(this, EventShowAnniversary::class.java, RoomEventObserver(this, 3))
        ViewUtils.observeEvent(this, EventRoomShowValnoTo::class.java, EventDispatcher(2))

        // Panels are built only when the binding exists. initRoom runs last because it reads every
        // panel built here.
        binding?.let { stubRefs ->
            backgroundController = RoomBackgroundController(stubRefs.toolbar, this)
            infoPanel = RoomFollowJoinPanel(stubRefs.navBar, this)
            contentPanel = RoomContentPanel(stubRefs.pager, this)
            bottomBar = RoomGiftOverlay(stubRefs.drawer, this)
            floatEntry = RoomViewBinding(stubRefs.headerStub, this)
            surfaceEffect = GiftOverlayController(stubRefs.badgeStub)
            bannerQueue = BannerQueue(stubRefs.errorStub)
            rewardPanel = AvatarItemBinding(stubRefs.hintStub, this)
            vipEffect = RoomGiftOverlay(stubRefs.bannerStub, this)
            noticeEffect = RoomViewBinding(20, stubRefs.retryStub)
            entrancePlayer = EntranceEffectPlayer(stubRefs.loadingStub, this)
            effectQueue = ChatQueue(stubRefs.overlayStub, this)
            // Built without a view; showNextFighterBox inflates its stub on first use.
            fighterPanel = AvatarItemBinding(18, false)
            musicPanel = CameraZoomHelper(stubRefs.tipStub, this)
            combPanel = RoomGiftOverlay(stubRefs.emptyStub)
            // With no main activity, the bottom inset passed in is 0.
            bannerController = BannerController(
                mainActivity()?.bottomInset ?: 0,
                stubRefs.dialogStub, stubRefs.contentStub, null, null, stubRefs.footerStub, null, null
            )
            initRoom(arguments)
        }
    }

    override fun onReload(bundle: Bundle?) {
        super.onReload(bundle)
        // Reload keeps the existing panels and re-runs initRoom with the new bundle, which is why
        // initRoom unregisters and removes listeners before adding them.
        initRoom(bundle)
    }

    override fun onPageShow() {
        super.onPageShow()
        // Showing the page keeps the screen on and hides the main activity's float until
        // onPageHide reverses both.
        isPageVisible = true
        activity?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        mainActivity()?.setFloatVisible(false)
    }
}
