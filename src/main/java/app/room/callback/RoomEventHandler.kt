/*
 * Turns room socket events into state and UI updates for the voice room: gift and lucky-gift
 * notices, a vacated seat, a reconnect and lucky-pool totals. Most handlers first check that the
 * event belongs to the current room through RoomStateManager.isSelfUid. They then feed queues,
 * dialogs or views reached through the shared static roomVm, skipping each step whose fragment,
 * holder or dialog is missing, hidden or destroyed. Chat lines always leave through
 * postPublicChat, so every one is both broadcast on LiveEventBus and stored in RoomStateManager.
 * While roomVm is null, seat clearing, reconnect requests and chat posting still run, but no
 * effect or panel is touched.
 */
package app.room.callback

import android.view.View
import android.view.ViewStub
import app.config.CommonConfig
import app.lifecycle.LifecycleBinder
import app.session.UserSession
import app.agora.AgoraManager
import app.animation.GiftManager
import app.animation.PredicateDispatch
import app.animation.QueuedDialogLauncher
import app.binding.item.BannerItemBinding
import app.callback.BusinessCallback
import app.chat.LambdaDispatcher
import app.databinding.LuckyPoolBinding
import app.gift3.TimedTaskRunner
import app.image.GlideRequestBuilder
import app.image.GlideRequestManager
import app.image.ImageLoadListener
import app.json.AppDispatchers
import app.common.Logger2
import app.mall.mine.ResponseDispatcher
import app.misc.ReferrerGiftHandler
import app.network.HttpManager
import app.report.ErrorReporter
import app.room.event.VoiceRoomFragment
import app.room.socket.NamedTask
import prefs.PreferenceStore
import app.task.RequestSigner
import app.ui.listener.MultiLambda1
import app.collections.ListUtils
import app.utils.CommonUtils
import surface.TargetView
import com.bumptech.glide.Glide
import com.daasuu.library.FPSSurfaceView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.main.entity.CommonBannerEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.entity.HideLevelEntity
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.room.event.EventRoomUpOrDownMic
import com.nw.nawa.voice.business.room.public_chat.event.EventRoomAddPublicChatMsg
import com.nw.nawa.voice.manager.socketio.entity.LuckGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveValnoTo
import com.nw.nawa.voice.weight.rewardlayout.RewardLayout
import seat.ui.SeatUIEntity
import vip.VipApi
import java.util.Timer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import app.room.socket.AppState

/**
 * As a consumer, mode 1 discards the value it gets; any other mode treats it as the error of the
 * /user/report/save request. The shared instance uses mode 0.
 */
class RoomEventHandler(@JvmField val mode: Int) : Qc.b_2<Any?> {

    companion object {
        /**
         * Shared by all handlers. Every branch copies it into a local and checks it before use, so
         * it may be null or replaced between events.
         */
        @JvmField
        var roomVm: VoiceRoomFragment? = null

        @JvmField
        val instance = RoomEventHandler(0)

        @JvmStatic
        fun postPublicChat(entity: RoomChatItemUIEntity) = postPublicChat(instance, entity)

        /**
         * The bus event goes out first so live observers update at once; the item is then added to
         * RoomStateManager's stored chat list.
         */
        @JvmStatic
        fun postPublicChat(handler: RoomEventHandler, entity: RoomChatItemUIEntity) {
            LiveEventBus.get(EventRoomAddPublicChatMsg::class.java)
                .post(EventRoomAddPublicChatMsg(entity))
            RoomStateManager.addChatItem(entity)
        }

        @JvmStatic
        fun onMicDown(i: Int) {
            val seats = RoomStateManager.members
            // An index at or beyond the local seat count means the server reported more seats than
            // this client holds; that case is only logged.
            if (seats.size > i) {
                val seat = ListUtils.getOrNull(i, seats) as SeatUIEntity?
                if (seat != null) {
                    Logger2.log(4, "RoomVM", "有人下麦：pos=$i,uid=${seat.uid}")
                    // Runs before uid is zeroed, because isSelf needs the departing user's uid to
                    // tell whether the local user is the one leaving the mic.
                    AgoraManager.applyClientRole(UserSession.isSelf(seat.uid), true)
                    seat.uid = 0
                    seat.appNoStr = null
                    seat.prettyTypeStr = null
                    seat.avatar = null
                    seat.headwearUrl = null
                    seat.headwearVggUrl = null
                    seat.name = null
                    seat.roleType = 0
                    seat.charm = 0
                    seat.isSelect = false
                    seat.vipInfo = null
                    seat.regionInfoVO = null
                    seat.svipLevel = 0
                    seat.gender = 0
                    // Writes the same, already cleared object back into the list at index i.
                    seats[i] = seat
                    LiveEventBus.get(EventRoomUpOrDownMic::class.java)
                        .post(EventRoomUpOrDownMic(seat))
                    val dialog = QueuedDialogLauncher.currentDialog
                    // With the gift dialog showing and no member explicitly selected, the dialog's
                    // level binder re-runs selectEntry after the seat change; with a selected
                    // member the dialog is left alone.
                    if (dialog != null && dialog.isShowing() && RoomStateManager.selectedMember == null) {
                        val giftDialog = QueuedDialogLauncher.currentDialog
                        if (giftDialog != null && giftDialog.isShowing()) {
                            giftDialog.levelBinder?.let {
                                it.selectEntry()
                            }
                        }
                    }
                    roomVm?.refreshFloatEntry()
                }
            } else {
                Logger2.debug(
                    "RoomVM", "下麦，通知大于麦位数量了 本地麦位数量：${seats.size} 要下麦位置：$i"
                )
            }
        }

        @JvmStatic
        fun rejoinRoom(z: Boolean) {
            if (RoomStateManager.hasRoomInfo()) {
                if (z) {
                    val socket = AppState.getInstance()
                    val joinParams = V.i_2.b(
                        Pair("roomUid", RoomStateManager.getRoomOwnerUid()),
                        Pair("reconnection", 1),
                        Pair("enterFromGather", RoomStateManager.enterFromGather)
                    )
                    AppDispatchers.execute(NamedTask(socket, joinParams, "joinRoom", 0))
                    RoomStateManager.enterFromGather = false
                }
                // Applies RoomStateManager.chatVisible as the mute-all-remote-audio flag; a null
                // engine skips this step.
                AgoraManager.engine?.muteAllRemoteAudioStreams(RoomStateManager.chatVisible)
                // The reconnect-room HTTP request runs only when a top activity exists, because
                // the request is bound to that activity's lifecycle.
                ErrorReporter.getTopActivity()?.let { activity ->
                    val callback = BusinessCallback(24)
                    val params = V.i_2.b(Pair("roomUid", RoomStateManager.getRoomOwnerUid()))
                    HttpManager.prepare(false)
                    // sign is called before encodeParams, with the params map passed both as
                    // source and as destination and "sn" as the key name.
                    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                    Logger2.log(4, "HttpManager", "请求GET=/room/stream/getReconnectRoom")
                    val request = xe.i_2.c("/room/stream/getReconnectRoom")
                    request.b()
                    val encoded = HttpManager.encodeParams(params)
                    // The response's "data" field is parsed as RoomInfoEntity. Both dispatchers
                    // passed to t share the single BusinessCallback created above.
                    LifecycleBinder.bind(
                        request.e(
                            RequestSigner.createParser(
                                request.d, "data", encoded,
                                RoomInfoEntity::class.java,
                                false
                            )
                        ),
                        activity
                    ).t(
                        ResponseDispatcher(14, callback),
                        CallbackDispatcher(7, callback)
                    )
                }
            }
        }

        @JvmStatic
        fun updatePoolGold(entity: LuckGiftEntity) {
            val fragment = roomVm
            if (fragment != null && !fragment.isViewDetached()) {
                val dialog = QueuedDialogLauncher.currentDialog
                if (dialog != null && dialog.isShowing()) {
                    val giftDialog = QueuedDialogLauncher.currentDialog
                    if (giftDialog != null && giftDialog.isShowing()) {
                        val holder = giftDialog.bannerHolder
                        // Only a newer event wins: with lastTime 100, an event at time 90 or 100
                        // is dropped, and one at 120 sets lastTime to 120 and shows its poolGold.
                        if (holder != null && holder.lastTime < entity.time) {
                            holder.lastTime = entity.time
                            (holder.api.binding as LuckyPoolBinding).tvPoolGold.setText(entity.poolGold.toString())
                        }
                    }
                }
            }
        }
    }

    private fun ignore(o1: Any?) {}

    /**
     * Mode 1 does nothing; any other mode casts the value to Throwable and hands it to the
     * request-error handling for /user/report/save.
     */
    override fun accept(o1: Any?) {
        if (mode == 1) {
        } else {
            val error = o1 as Throwable
            HttpManager.handleRequestError("/user/report/save", error, null)
        }
    }

    /**
     * Handles one gift notice for the current room. The steps run in order: effect queue, surface
     * animation, reward panel for gift types 20 and 27, banner, mic queue, then the chat line. z
     * must be true for the banner step.
     */
    fun onGiftReceived(entity: ReceiveGiftEntity, z: Boolean) {
        // When GiftManager reports the gift unavailable, matching target users are removed first.
        // An event then left with no targets and not allInRoom is dropped entirely.
        if (!GiftManager.isGiftAvailable(
                entity.uid,
                if (entity.gift != null) entity.gift!!.giftType else 0
            )
        ) {
            entity.targetUsers?.let { users -> users.removeIf(PredicateDispatch(MultiLambda1(3, entity), 11)) }
        }
        if (entity.targetUsers?.isNotEmpty() == true || entity.allInRoom) {
            if (RoomStateManager.isSelfUid(entity.roomUid)) {
                // Stays true unless the gift is type 20 or 27 with mergeMsg set.
                var showChat = true
                // GIFT_EFFECT counts as on when unset. The vipEffect queue is skipped while
                // defaultMode is 3.
                if (PreferenceStore.store().getBoolean("GIFT_EFFECT", true)) {
                    val fragment = roomVm
                    if (fragment != null && !fragment.isHiddenOrDestroyed() && RoomStateManager.defaultMode != 3) {
                        val effects = fragment.vipEffect
                        if (effects != null) {
                            effects.enqueueGift(entity)
                        }
                    }
                }
                val effectEnabled = PreferenceStore.store().getBoolean("GIFT_EFFECT", true)
                var giftType: Int? = null
                run effect@{
                    // With effects switched off, the surface animation still plays for gifts the
                    // local user sent.
                    if (!effectEnabled) {
                        if (!UserSession.isSelf(entity.uid)) {
                            return@effect
                        }
                    }
                    Logger2.log(
                        4,
                        "SocketIOManager",
                        "收到礼物通知:发送人uid=${entity.uid},giftId=${entity.giftId}"
                    )
                    val fragment = roomVm
                    if (fragment != null && !fragment.isHiddenOrDestroyed() && RoomStateManager.defaultMode != 3) {
                        val holder = fragment.surfaceEffect
                        if (holder != null) {
                            val url = entity.gift?.giftUrl
                            if (!(url == null || url.length == 0)) {
                                val stub = holder.gifSwf
                                // A ViewStub can be inflated only once, so the inflated view and
                                // its TargetView are cached on the holder and reused by later
                                // gifts.
                                if (holder.overlayView == null) {
                                    val view = stub.inflate()
                                    holder.overlayView = view
                                    val surfaceView = view as FPSSurfaceView
                                    holder.target = TargetView(10, surfaceView, surfaceView)
                                }
                                val target = holder.target
                                if (target != null) {
                                    val giftUrl = entity.gift?.giftUrl
                                    val displayList = (target.surfaceView as FPSSurfaceView).displayList
                                    // The number of items on the surface's display list is the
                                    // load measure; a null list counts as 0.
                                    val size = displayList?.size ?: 0
                                    val level = CommonConfig.effectLevel
                                    // The cap scales with the seat count. With 8 seats: level 1
                                    // gives 6, level 2 gives 8, and any other level (unset -1 is
                                    // read as 0) gives 4.
                                    val limit = when (if (level != -1) level else 0) {
                                        1 -> (RoomStateManager.members.size.toFloat() * 0.75f).toInt()
                                        2 -> RoomStateManager.members.size
                                        else -> (RoomStateManager.members.size.toFloat() * 0.5f).toInt()
                                    }
                                    // Over the limit only the sender's own gifts still play, up to a higher cap
                                    if (size >= limit) {
                                        if (!UserSession.isSelf(entity.uid)) {
                                            return@effect
                                        }
                                        val level2 = CommonConfig.effectLevel
                                        // With the same 8 seats, the local user's own gifts keep
                                        // playing until the display list reaches 12 at level 1, 16
                                        // at level 2 or 8 otherwise.
                                        if (size >= when (if (level2 != -1) level2 else 0) {
                                                1 -> (RoomStateManager.members.size * 1.5f).toInt()
                                                2 -> RoomStateManager.members.size * 2
                                                else -> RoomStateManager.members.size
                                            }
                                        ) {
                                            return@effect
                                        }
                                    }
                                    val context = stub.context
                                    val sizePx = holder.size
                                    val onLoaded = LambdaDispatcher(13, holder, entity)
                                    // The image is requested as a square bitmap of holder.size
                                    // pixels per side, without transform or animation, and the
                                    // result goes to the LambdaDispatcher. With no context or URL,
                                    // the dispatcher is invoked with null straight away.
                                    if (context != null && giftUrl != null && giftUrl.length != 0) {
                                        (RequestSigner.load(
                                            Glide.with(context) as GlideRequestManager, giftUrl
                                        ) as GlideRequestBuilder<android.graphics.Bitmap>).dontTransform().dontAnimate()
                                            .listener(ImageLoadListener(onLoaded, 0)).submit(sizePx, sizePx)
                                    } else {
                                        onLoaded.invoke(null)
                                    }
                                }
                            }
                        }
                    }
                }
                val gift3 = entity.gift
                if (gift3 != null) {
                    giftType = gift3.giftType
                }
                // The reward panel is used only for gift types 20 and 27, and only while VipApi
                // switch "0" is on.
                if (
                    (giftType != null && giftType == 20 || giftType != null && giftType == 27)
                    && VipApi.isSwitchOn("0")
                ) {
                    val fragment = roomVm
                    if (fragment != null && !fragment.isHiddenOrDestroyed()) {
                        val holder = fragment.rewardPanel
                        if (holder != null) {
                            // The stub is inflated once; the RewardLayout's binding and gift
                            // adapter are set up on that first use only.
                            if ((holder.view as View?) == null) {
                                val inflate =
                                    (holder.stub as ViewStub).inflate()
                                holder.view = inflate
                                val rewardLayout = inflate as RewardLayout
                                holder.binding = BannerItemBinding(11, rewardLayout, rewardLayout)
                                rewardLayout.setGiftAdapter(ReferrerGiftHandler(28, holder))
                            }
                            val binding = holder.binding as BannerItemBinding?
                            if (binding != null) {
                                // Each queued gift is set to stay 2000 ms. put waits while the
                                // queue is at capacity, and an interrupt there is only logged, so
                                // that gift is not queued.
                                entity.setTheGiftStay(2000L)
                                (binding.rootView as RewardLayout).basket?.let { basket ->
                                    try {
                                        val queue = basket.queue as LinkedBlockingQueue<Any>
                                        queue.put(entity)
                                        Logger2.log(3, "GiftBasket", "put size:" + queue.size)
                                    } catch (e1: InterruptedException) {
                                        Logger2.error(e1)
                                    }
                                }
                            }
                        }
                    }
                }
                // Each banner gift is queued and showNextBanner is called right away; the
                // controller decides what actually shows.
                if (entity.hasBanner && z && VipApi.isSwitchOn("0")) {
                    val fragment = roomVm
                    if (fragment != null && !fragment.isHiddenOrDestroyed()) {
                        val banner = fragment.bannerController
                        if (banner != null) {
                            banner.pendingQueue.offer(CommonBannerEntity(entity))
                            banner.showNextBanner()
                        }
                    }
                }
                val gift4 = entity.gift
                run timerGift@{
                    // Any gift other than type 20 or 27 exits here, keeping showChat true.
                    if (gift4 == null || gift4.giftType != 20) {
                        val gift5 = entity.gift
                        if (gift5 == null || gift5.giftType != 27) {
                            return@timerGift
                        }
                    }
                    showChat = !entity.mergeMsg
                    // When the local user sent such a gift to targets, the mic queue is replaced
                    // with exactly those target users.
                    if (entity.targetUsers?.isNotEmpty() == true &&
                        UserSession.isSelf(entity.uid)
                    ) {
                        val micQueue = RoomStateManager.micQueue
                        micQueue.clear()
                        entity.targetUsers?.let { users -> micQueue.addAll(users) }
                    }
                }
                if (showChat) {
                    // Builds the sender profile shown in chat from fields carried on the gift
                    // event, so no separate user lookup is made; the item uses chat type 4.
                    val hideLevel = HideLevelEntity(
                        entity.hideLevelSwitch,
                        entity.experLevelHidePic,
                        entity.charmLevelHidePic
                    )
                    val userInfo = UserInfoEntity(
                        uid = entity.uid,
                        nick = entity.nick,
                        avatar = entity.avatar,
                        charmLevelPic = entity.charmLevelPic,
                        experLevelPic = entity.experLevelPic,
                        hideLevelEntity = hideLevel,
                        roleType = entity.roleType,
                        medalList = entity.medalList,
                        vipInfo = entity.vipInfo,
                        memberLevel = entity.memberLevel,
                        memberLevelPic = entity.memberLevelPic
                    )
                    postPublicChat(
                        this, RoomChatItemUIEntity(4, entity.uid, userInfo, entity)
                    )
                }
            }
        }
    }

    /**
     * i is the room uid checked against the current room. The chat item has type 8, and its uid
     * falls back to 0 when userInfo is null.
     */
    fun onValnoTo(i: Int, bag: ReceiveValnoTo) {
        if (RoomStateManager.isSelfUid(i)) {
            postPublicChat(
                this, RoomChatItemUIEntity(
                    8,
                    bag.userInfo?.uid ?: 0,
                    bag.userInfo,
                    valnoTo = bag
                )
            )
        }
    }

    /**
     * Effects and the combo counter run only for the local user's own lucky gifts; the chat line
     * is posted for any sender in this room.
     */
    fun onLuckGift(entity: LuckGiftEntity) {
        if (RoomStateManager.isSelfUid(entity.roomUid)) {
            if (UserSession.isSelf(entity.uid)) {
                val fragment = roomVm
                if (fragment != null && !fragment.isHiddenOrDestroyed()) {
                    val effectQueue = fragment.effectQueue
                    // The entity is offered to the pending queue and playNext is called at once.
                    // offer does not wait, so a full bounded queue would drop it.
                    if (effectQueue != null) {
                        (effectQueue.pending as LinkedBlockingQueue<Any>).offer(entity)
                        effectQueue.playNext()
                    }
                    // Every own lucky gift increments the panel's counter. The Timer and its task
                    // are created once; the task runs right away and then every 200 ms, so later
                    // gifts only raise the counter.
                    val panel = fragment.combPanel
                    if (panel != null) {
                        (panel.flag as AtomicInteger).getAndIncrement()
                        if ((panel.binding as Timer?) == null) {
                            panel.binding = Timer()
                        }
                        if ((panel.extra as TimedTaskRunner?) == null) {
                            val task = TimedTaskRunner(0, panel)
                            panel.extra = task
                            val timer = panel.binding as Timer?
                            if (timer != null) {
                                timer.schedule(task, 0L, 200L)
                            }
                        }
                    }
                }
            }
            // Posts a type 5 chat line with the same sender profile fields as gift messages,
            // attaching the event as luckyGiftPrize.
            val hideLevel = HideLevelEntity(
                entity.hideLevelSwitch,
                entity.experLevelHidePic,
                entity.charmLevelHidePic
            )
            val userInfo = UserInfoEntity(
                uid = entity.uid,
                nick = entity.nick,
                avatar = entity.avatar,
                charmLevelPic = entity.charmLevelPic,
                experLevelPic = entity.experLevelPic,
                hideLevelEntity = hideLevel,
                roleType = entity.roleType,
                medalList = entity.medalList,
                vipInfo = entity.vipInfo,
                memberLevel = entity.memberLevel,
                memberLevelPic = entity.memberLevelPic
            )
            postPublicChat(
                this, RoomChatItemUIEntity(
                    5, entity.uid, userInfo, luckyGiftPrize = entity
                )
            )
        }
    }
}
