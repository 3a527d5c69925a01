/*
 * Turns app-wide bus events into work on MainActivity, with the integer fixed at construction
 * choosing one branch of onChanged for the observer's whole life. Each branch casts the value to
 * its event class and then does one thing. It logs out, sends a signed HTTP request bound to the
 * activity's lifecycle, opens a dialog, animates the gather card, opens the photo album, or offers
 * an entity to one of the activity's banner queues and asks that queue to show its next item. Most
 * banner branches go ahead only when canShowRoomBanner() returns false and a VipApi switch is on,
 * and drop the event silently when the needed manager on the activity is null.
 */
package app.main

import app.task.RequestSigner

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.PathInterpolator
import androidx.collection.arrayMapOf
import androidx.lifecycle.Observer
import app.anniversary2.AnniversaryDialog
import app.anniversary2.CelebrateDialog
import app.binding.LuckGiftBannerBinding
import app.animation.BannerAnimator
import app.login2.MultiCallback
import app.tracking.ViewUtils
import app.effect.ViewEffects
import app.enter.EnterRoomAction
import app.ui.listener.MultiLambda1
import fragments.FragmentFinder
import app.gather.GatherClickAction
import app.animation.AnimatorListener
import app.binding.MainBinding
import app.animation.GiftManager
import app.animation.PredicateDispatch
import app.giftpanel.GiftPanelCallback
import app.net.ActionCallback
import net.rentarex.HttpRequestFactory
import app.image.ImageLoader
import app.lifecycle.LifecycleBinder
import app.network.HttpManager
import app.observer.ResponseConsumer
import app.consumer.ErrorConsumer
import app.params.ParamsFactory
import app.event.dispatch.PopupHelper
import app.room.callback.RoomEventHandler
import app.room.callback.RoomStateManager
import app.room.event.VoiceRoomFragment
import util.ActivityStack
import app.report.ErrorReporter
import app.state.AppState
import prefs.PreferenceStore
import app.dialog.DialogUtils
import app.session.UserSession
import app.util.ResourceUtils
import app.util.ToastUtils
import vip.VipApi
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.manager.photo.PhotosSelectManager
import com.pridera.other.nimkit.EventYXKickOff
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.gift.entity.GiftResEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.main.entity.CommonBannerEntity
import com.nw.nawa.voice.business.main.entity.FullVideoEntity
import com.nw.nawa.voice.business.room.fighter.entity.FighterOpenMsgEntity
import com.nw.nawa.voice.business.room.fighter.entity.FighterPrizeMsgEntity
import com.nw.nawa.voice.business.room.game.egg.event.EventEggBanner
import com.nw.nawa.voice.business.room.game.expand_bean.event.EventExpandBeanBanner
import com.nw.nawa.voice.business.room.lucky_bag.EventValnoTo
import com.nw.nawa.voice.global.EventClearBanner
import com.nw.nawa.voice.global.EventClickEnterRoom
import com.nw.nawa.voice.global.EventEnterRoom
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
import com.nw.nawa.voice.manager.socketio.entity.CpCarEnterRoom
import com.nw.nawa.voice.manager.socketio.entity.CpGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.LuckGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveValnoTo
import com.nw.nawa.voice.manager.socketio.entity.TargetUserEntity
import com.nw.nawa.voice.webview.web.EventCheckDisableBanner
import com.nw.nawa.voice.webview.web.EventWebDisableBanner
import java.util.LinkedList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.Logger2

/**
 * Handles the app-wide bus events for [MainActivity]; [eventType] selects which event this observer handles.
 */
class MainEventObserver(
    private val activity: MainActivity,
    private val eventType: Int
) : Observer<Any> {

    /**
     * The opt-in is needed because typeOf<CpCarEnterRoom>().javaType in branch 1 is experimental
     * standard-library API.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onChanged(value: Any) {
        // Each value from 0 to 22 has its own branch; 23 and every other value, negative ones
        // included, fall through to the login-out branch.
        when (eventType) {
            0 -> {
                // Every branch casts with `as`, so a value of any other class posted to this
                // observer throws ClassCastException before any work is done.
                value as EventYXKickOff
                ToastUtils.show(R.string.kick_off_tip)
                activity.logout()
            }
            1 -> {
                value as SocketConnectSuccess
                // The car-entry request is sent only while AppState.roomMode is 0 and the
                // ENTER_ROOM_EFFECT preference is on; the preference counts as on when the key was
                // never written.
                if (AppState.roomMode == 0) {
                    if (PreferenceStore.get().getBoolean("ENTER_ROOM_EFFECT", true)) {
                        val callback = MainActivityResultCallback(activity, 0)
                        val params = ParamsFactory.create(0, false)
                        // Signing runs before the params are encoded, so whatever the signer adds
                        // under the "sn" key is part of what gets sent.
                        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/relation/getRelationCarLive")
                        val request = HttpRequestFactory.post("/relation/getRelationCarLive")
                        request.prepare()
                        request.addAll(HttpManager.encodeParams(params))
                        // Binding to the activity ties the request to its lifecycle; the body is
                        // parsed as CpCarEnterRoom, results go to MultiCallback(5, …) and errors
                        // to ActionCallback(14, …).
                        LifecycleBinder.bind(
                            request.toObservable(typeOf<CpCarEnterRoom>().javaType),
                            activity
                        ).subscribe(MultiCallback(5, callback), ActionCallback(14, callback))
                    }
                }
            }
            2 -> {
                value as EventCpAppGift
                // Both conditions must hold: canShowRoomBanner() returns false and switch "2" is
                // on; otherwise the gift is not queued at all.
                if (!activity.canShowRoomBanner() && VipApi.isSwitchOn("2")) {
                    val animQueue = activity.animQueue
                    if (animQueue != null) {
                        val data = value.data
                        // A gift missing either user or the gift itself is dropped and never
                        // reaches the queue.
                        if (data.leftUser != null && data.rightUser != null &&
                            data.gift != null
                        ) {
                            (animQueue.queue as LinkedBlockingQueue<CpGiftEntity>).offer(data)
                            // playNextCpGift is called after every offer so that an idle queue
                            // starts playing at once.
                            animQueue.playNextCpGift()
                        }
                    }
                }
            }
            3 -> {
                value as EventCpEnterAll
                if (!activity.canShowRoomBanner() &&
                    PreferenceStore.get().getBoolean("ENTER_ROOM_EFFECT", true)
                ) {
                    // Full-video entries are tagged 1 here with the data in the second slot, and
                    // tagged 2 for VIP level-ups with the data in the third slot.
                    activity.luckyAnimQueue
                        ?.enqueueFullVideo(FullVideoEntity(1, value.data))
                }
            }
            4 -> {
                value as EventVipLevelUp
                if (!activity.canShowRoomBanner()) {
                    activity.luckyAnimQueue?.enqueueFullVideo(FullVideoEntity(2, null, value.data))
                }
            }
            5 -> {
                value as EventClickEnterRoom
                // If the clicked room is the current one, EventEnterRoom is posted only when the
                // voice room screen is not already on top, so a click from inside the room does
                // nothing.
                if (RoomStateManager.getRoomOwnerUid() == value.roomUid) {
                    if (FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) !is VoiceRoomFragment) {
                        LiveEventBus.get(EventEnterRoom::class.java)
                            .post(EventEnterRoom(RoomStateManager.getRoomOwnerUid()))
                    }
                } else {
                    // For a different room the user must confirm first; EnterRoomAction(6, value)
                    // carries the clicked event to the confirm action.
                    DialogUtils.showConfirm(
                        ResourceUtils.getString(R.string.exit_to_enter, null),
                        null,
                        null,
                        null,
                        EnterRoomAction(6, value),
                        62
                    )
                }
            }
            6 -> {
                value as EventExpandBeanBanner

                // Banners flagged isRoom are skipped here even when the other checks pass.
                if (!activity.canShowRoomBanner() && !value.isRoom &&
                    VipApi.isSwitchOn("6")
                ) {
                    val chatManager = activity.chatManager
                    if (chatManager != null) {
                        // CommonBannerEntity has seven slots and each branch fills exactly one:
                        // slot 1 app gift, 2 bean banner, 3 egg, 4 bag, 5 upgrade, 6 SVIP, 7 lucky
                        // wheel.
                        chatManager.pendingQueue.offer(
                            CommonBannerEntity(null, value.bannerEntity, null, null, null, null, null)
                        )
                        chatManager.showNextBanner()
                    }
                }
            }
            7 -> {
                value as EventWebDisableBanner
                // isInitialized stores the disable flag as it stands; when the flag is true, the
                // animation views are released straight away.
                activity.isInitialized = value.isDisable
                if (value.isDisable) {
                    activity.releaseAnimViews()
                }
            }
            8 -> {
                value as EventCheckDisableBanner
                // A later check releases the views again only while the stored flag is still true.
                if (activity.isInitialized) {
                    activity.releaseAnimViews()
                }
            }
            9 -> {
                value as EventGather
                val msg = value.msg

                // The gather card animates only for the current user's own message and only while
                // the voice room screen is not on top.
                if (UserSession.isSelf(msg.uid) &&
                    FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) !is VoiceRoomFragment
                ) {
                    val binding = activity.viewBinding as MainBinding?
                    if (binding != null) {
                        val gatherView = binding.flyAvatarView
                        ViewEffects.start(binding.gatherEffect)
                        ViewUtils.setClickListener(gatherView, null, GatherClickAction(1, msg), 3)
                        // Running animations are stopped before the new set starts, which includes
                        // the set saved in enterAnimator by the previous gather event.
                        activity.stopAnimations()
                        ImageLoader.loadCornerImageDefault(msg.frontCover, binding.gatherCover, 12f)
                        binding.titleText.text = msg.roomTitle
                        gatherView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        // slide in from the start edge of the screen
                        gatherView.translationX = if (ResourceUtils.isRtl()) -gatherView.width.toFloat()
                        else ResourceUtils.getScreenWidth().toFloat()
                        // The card starts at 10% of its size, fully opaque, and grows back to 1.0
                        // while it slides to translationX 0.
                        gatherView.scaleX = 0.1f
                        gatherView.scaleY = 0.1f
                        gatherView.alpha = 1.0f
                        gatherView.visibility = View.VISIBLE
                        gatherView.translationY = 0.0f
                        // In RTL the card scales from its left edge; otherwise pivotX keeps its
                        // current value. pivotY 0 makes it grow from its top edge in both cases.
                        gatherView.pivotX = if (ResourceUtils.isRtl()) 0.0f else gatherView.pivotX
                        gatherView.pivotY = 0.0f
                        val translationAnimator = ObjectAnimator.ofFloat(gatherView, View.TRANSLATION_X, 0.0f)
                        val scaleXAnimator = ObjectAnimator.ofFloat(gatherView, View.SCALE_X, 1.0f)
                        val scaleYAnimator = ObjectAnimator.ofFloat(gatherView, View.SCALE_Y, 1.0f)
                        val set = AnimatorSet()
                        // The set lasts 800 ms, and the bezier (0.4, 0, 0.2, 1) is the common
                        // fast-out-slow-in curve, so the slide slows as it ends.
                        set.duration = 800L
                        set.interpolator = PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f)
                        set.addListener(AnimatorListener(gatherView, activity, 5))
                        set.playTogether(translationAnimator, scaleXAnimator, scaleYAnimator)
                        set.start()
                        // Kept so stopAnimations can stop this set when the next gather event
                        // arrives.
                        activity.enterAnimator = set
                    }
                }
            }
            10 -> {
                val dialog: CelebrateDialog?
                value as EventShowCelebrate
                // The countdown is capped at 20 on the event itself. For example, leftTime 35
                // becomes 20, while 12 stays 12.
                if (value.leftTime > 20) {
                    value.leftTime = 20
                }
                ResourceUtils.hideKeyboard(activity)
                val leftTime = value.leftTime
                // The dialog is attached to the current top activity, so it can appear over any
                // screen, not only MainActivity.
                val topActivity = ErrorReporter.getTopActivity()
                if (topActivity != null) {
                    dialog = CelebrateDialog(topActivity)
                    dialog.remainingSeconds = leftTime
                    PopupHelper.showPopupWithOptions(topActivity, dialog, false, false, false, 48)
                } else {
                    dialog = null
                }
                // firstDialog is overwritten on every event; with no top activity it becomes null
                // and no dialog is shown.
                activity.firstDialog = dialog
            }
            11 -> {
                val dialog: AnniversaryDialog?
                value as EventShowAnniversary
                // The same cap of 20 applies to the anniversary countdown before it is copied into
                // the dialog.
                if (value.leftTime > 20) {
                    value.leftTime = 20
                }
                ResourceUtils.hideKeyboard(activity)
                val leftTime = value.leftTime
                val topActivity = ErrorReporter.getTopActivity()
                if (topActivity != null) {
                    dialog = AnniversaryDialog(topActivity)
                    dialog.countdownSeconds = leftTime
                    PopupHelper.showPopupWithOptions(topActivity, dialog, false, false, false, 48)
                } else {
                    dialog = null
                }
                // secondDialog follows the same rule as firstDialog and becomes null when no top
                // activity exists.
                activity.secondDialog = dialog
            }
            12 -> {
                value as EventEggBanner
                // Egg banners need switch "7"; the entity goes into slot 3.
                if (!activity.canShowRoomBanner() && VipApi.isSwitchOn("7")) {
                    val chatManager = activity.chatManager
                    if (chatManager != null) {
                        chatManager.pendingQueue.offer(
                            CommonBannerEntity(null, null, value.eggEntity, null, null, null, null)
                        )
                        chatManager.showNextBanner()
                    }
                }
            }
            13 -> {
                value as EventAppUpgradeBanner
                // Upgrade banners share switch "2" with the app-gift branches.
                if (!activity.canShowRoomBanner() && VipApi.isSwitchOn("2")) {
                    val chatManager = activity.chatManager
                    if (chatManager != null) {
                        chatManager.pendingQueue.offer(
                            CommonBannerEntity(null, null, null, null, value.data, null, null)
                        )
                        chatManager.showNextBanner()
                    }
                }
            }
            14 -> {
                value as EventSVipLevelUp
                if (!activity.canShowRoomBanner()) {
                    // Only SVIP levels 3 through 6 inclusive get a banner. For example, level 2 or
                    // level 7 is ignored.
                    if (value.data.svipNewLevel in 3..6) {
                        val chatManager = activity.chatManager
                        if (chatManager != null) {
                            chatManager.pendingQueue.offer(
                                CommonBannerEntity(null, null, null, null, null, value.data, null)
                            )
                            chatManager.showNextBanner()
                        }
                    }

                }
            }
            15 -> {
                value as EventShowLuckyWheelBanner
                // Lucky-wheel banners need switch "8".
                if (!activity.canShowRoomBanner() && VipApi.isSwitchOn("8")) {
                    val chatManager = activity.chatManager
                    if (chatManager != null) {
                        chatManager.pendingQueue.offer(
                            CommonBannerEntity(null, null, null, null, null, null, value.data)
                        )
                        chatManager.showNextBanner()
                    }
                }
            }
            16 -> {
                value as EventValnoTo

                // The bag is handed to RoomEventHandler before any banner check, so it is
                // processed even when the banner is suppressed.
                RoomEventHandler.instance.onValnoTo(
                    value.bagInfo.roomUid,
                    ReceiveValnoTo(0, value.bagInfo)
                )
                if (!activity.canShowRoomBanner() && VipApi.isSwitchOn("5")) {
                    val chatManager = activity.chatManager
                    if (chatManager != null) {
                        chatManager.pendingQueue.offer(
                            CommonBannerEntity(null, null, null, value.bagInfo, null, null, null)
                        )
                        chatManager.showNextBanner()
                    }
                }
            }
            17 -> {
                value as EventLuckyGiftPrize
                if (!activity.canShowRoomBanner() && VipApi.isSwitchOn("3")) {
                    val queueManager = activity.queueManager
                    if (queueManager != null) {
                        (queueManager.queue as PriorityBlockingQueue<LuckGiftEntity>).offer(value.luckyGiftPrize)
                        queueManager.showNext()
                    }
                }
            }
            18 -> {
                value as EventFighterOpen
                // The fighter-open branch needs a non-null entity and switch "4" before it touches
                // musicManager.
                if (!activity.canShowRoomBanner() && value.entity != null &&
                    VipApi.isSwitchOn("4")
                ) {
                    val musicManager = activity.musicManager
                    if (musicManager != null) {
                        (musicManager.queue as LinkedList<FighterOpenMsgEntity>).offer(value.entity)
                        musicManager.showNext()
                    }
                }
            }
            19 -> {
                value as EventFighterPrize
                // Prize messages go to taskManager's LinkedList under the same switch "4".
                if (!activity.canShowRoomBanner() && VipApi.isSwitchOn("4")) {
                    val taskManager = activity.taskManager
                    if (taskManager != null) {
                        (taskManager.queue as LinkedList<FighterPrizeMsgEntity>).offer(value.entity)
                        taskManager.showNext()
                    }
                }
            }
            20 -> {
                value as EventReceiveAppGift
                val uid = value.receiveGift.uid
                val gift = value.receiveGift.gift
                // When GiftManager does not show the gift type in the sender's region, the event's own
                // targetUsers list is trimmed in place, so later readers of this event see the
                // shortened list.
                if (!GiftManager.isGiftAvailable(uid, gift?.giftType ?: 0)) {
                    val targetUsers = value.receiveGift.targetUsers as MutableCollection<TargetUserEntity>?
                    if (targetUsers != null) {
                        // removeIf deletes the target users for which the predicate built from
                        // this event returns true.
                        targetUsers.removeIf(PredicateDispatch(MultiLambda1(3, value), 11))
                    }
                }
                // After trimming, a banner still needs at least one target user left or the
                // allInRoom flag. For example, with every target removed and allInRoom false,
                // nothing is queued.
                if (!activity.canShowRoomBanner() && (value.receiveGift.targetUsers
                        ?.isNotEmpty() == true || value.receiveGift.allInRoom) &&
                    VipApi.isSwitchOn("2")
                ) {
                    val chatManager = activity.chatManager
                    if (chatManager != null) {
                        chatManager.pendingQueue.offer(
                            CommonBannerEntity(value.receiveGift, null, null, null, null, null, null)
                        )
                        chatManager.showNextBanner()
                    }
                }
            }
            21 -> {
                value as EventClearBanner
                val type = value.type
                // Type "4" clears both fighter queues, type "3" clears the lucky-gift queue and
                // hides its banner, and any other type string is passed to chatManager to clear
                // banners of that type.
                if (type == "4") {
                    activity.musicManager?.clearAll()
                    activity.taskManager?.reset()
                } else if (type == "3") {
                    val queueManager = activity.queueManager
                    if (queueManager != null) {
                        (queueManager.queue as PriorityBlockingQueue<*>).clear()
                        val binding = queueManager.holders as LuckGiftBannerBinding?
                        if (binding != null) {
                            binding.root.visibility = View.GONE
                        }
                        ((queueManager.state as Lazy<*>).value as BannerAnimator).stopAnimation()
                    }
                } else {
                    activity.chatManager?.clearBannersOfType(value.type)
                }
            }
            22 -> {
                value as EventOpenPhotoSelect

                // A square crop passes ratio 1 for both axes; otherwise -1 is passed for both.
                PhotosSelectManager.openAlbum(
                    activity,
                    callback = MainActivityPhotoCallback(activity, 1),
                    cropRatioX = if (value.isSquareCrop) 1f else -1f,
                    cropRatioY = if (value.isSquareCrop) 1f else -1f
                )
            }
            23 -> {
                value as EventLoginSuccess
                // The gift-panel request is built on each login success, with giftType 28 as its
                // only own parameter before signing.
                val params = arrayMapOf<String, Any>("giftType" to 28)
                val callback = GiftPanelCallback(2)
                HttpManager.prepare(false)
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/room/gift/panel")
                val request = HttpRequestFactory.get("/room/gift/panel")
                request.prepare()
                val data = HttpManager.encodeParams(params)
                // The response is parsed through a parser built from the request's params, the
                // "data" key and the encoded data into GiftResEntity; results go to
                // ResponseConsumer(26, …) and errors to ErrorConsumer(25, …).
                LifecycleBinder.bind(
                    request.toObservable(
                        RequestSigner.createParser(request.param, "data", data, GiftResEntity::class.java, false)
                    ),
                    activity
                ).subscribe(ResponseConsumer(26, callback), ErrorConsumer(25, callback))
            }
            else -> {
                // Reached for 23 and every eventType without its own branch, so such observers
                // must only receive EventLoginOut or the cast throws.
                value as EventLoginOut

                activity.logout()
            }
        }
    }
}
