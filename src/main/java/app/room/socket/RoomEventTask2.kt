/*
 * Turns one room socket event into UI work, choosing the path by dispatchKind. Kind 0 handles a
 * member entering: info panel notice, a rejoin when the mic hash changes, public chat lines and
 * queued entrance effects. Kind 1 republishes a leave event on LiveEventBus. Any other kind treats
 * param as a BroadcastEntity, parses its data JSON by eventType and hands the result to a further
 * task queued through MainThreadPoster. Kinds 0 and 1 both finish by refreshing the progress
 * controller of the current queued dialog when it is showing and RoomStateManager.muted is set.
 */
package app.room.socket

import callback.Callback
import app.util.FeatureGate
import app.common.Logger2
import app.util.MainThreadPoster
import app.report.ErrorReporter
import app.session.UserSession
import app.gift.GiftAnimHelper
import app.animation.QueuedDialogLauncher
import app.json.JsonUtils
import app.medal.IndexedSupplier
import app.room.callback.RoomEventHandler
import app.room.callback.RoomStateManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.entity.HideLevelEntity
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity
import com.nw.nawa.voice.manager.resdown.FileResEntity
import com.nw.nawa.voice.manager.socketio.EventReceiveLeaveRoom
import com.nw.nawa.voice.manager.socketio.entity.BroadcastEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveEmoji
import com.nw.nawa.voice.manager.socketio.entity.ReceiveInputText
import com.nw.nawa.voice.manager.socketio.entity.ReceiveValnoTo
import com.nw.nawa.voice.manager.socketio.entity.ReceiveMixCombGift
import com.nw.nawa.voice.manager.socketio.entity.ReceiveRoomPic
import com.nw.nawa.voice.manager.socketio.entity.ReceiveShowSVip
import com.nw.nawa.voice.manager.socketio.entity.RoomEnterRoom
import prefs.PreferenceStore
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.PriorityBlockingQueue

/**
 * Room socket event run on the main thread, chosen by dispatchKind:
 *   0 = handleRoomEnterRoom, 1 = handleRoomLeaveRoom, else = handleBroadcastEvents.
 */
internal class RoomEventTask2(private val dispatchKind: Int, private val param: Any?) : Callback {

    /**
     * Each branch ends in an explicit Unit so the when expression has type Unit. Each branch casts
     * param with as, so param must match the kind or a ClassCastException is thrown.
     */
    override fun invoke(): Unit = when (dispatchKind) {
        // ── handleRoomEnterRoom ─────────────────────────────────────────
        0 -> {
            val item = param as RoomEnterRoom
            // Only events whose roomUid passes isSelfUid reach the info panel, chat and effect
            // steps; the dialog refresh after this block runs for any room.
            if (RoomStateManager.isSelfUid(item.roomUid)) {
                // The info panel is told of the entry only while the view is still attached.
                RoomEventHandler.roomVm?.let { vm ->
                    if (!vm.isViewDetached()) {
                        vm.infoPanel?.onEnterRoom(item)
                    }
                }
                // 是否刚加入的进入房间 uid 是自己
                val isSelf = UserSession.isSelf(item.uid)
                if (isSelf) {
                    RoomEventHandler.roomVm?.let { vm ->
                        val micMd5 = item.micMd5
                        // A mic hash that differs from the cached room info triggers
                        // rejoinRoom(false); when roomInfo is null the right side is null, so any
                        // non-null micMd5 also triggers it.
                        if (!vm.isViewDetached() && micMd5 != RoomStateManager.roomInfo?.micMd5) {
                            RoomEventHandler.rejoinRoom(false)
                        }
                    }
                    // Hidden-level settings are cached only from the current user's own entry
                    // event.
                    RoomStateManager.hideLevel = HideLevelEntity(item.hideLevelSwitch, item.experLevelHidePic, item.charmLevelHidePic)
                }
                // 音波动画
                if (FeatureGate.isEnabled()) {
                    // The sound wave resource is fetched whenever the gate is on, even if the
                    // entry is not shown below.
                    GiftAnimHelper.download(FileResEntity(item.soundWaveUrl))
                }
                // 用户重连收到的 userJoinRoom 事件不作处理, 长连服务主动隐身的进入房间收到的 userJoinRoom 事件也不作处理
                val shouldShowEnter =
                    item.reconnection != 1 && (UserSession.isSelf(item.uid) || item.hideEnterRoom != 1)
                if (shouldShowEnter) {
                    val user = UserInfoEntity(
                        uid = item.uid,
                        nick = item.nick,
                        avatar = item.avatar,
                        chatBubbleUrl = item.chatBubbleUrl,
                        hideLevelEntity = HideLevelEntity(item.hideLevelSwitch, item.experLevelHidePic, item.charmLevelHidePic),
                        experLevelPic = item.experLevelPic,
                        charmLevelPic = item.charmLevelPic,
                        vipInfo = item.vipInfo,
                        memberLevel = item.memberLevel,
                        memberLevelPic = item.memberLevelPic,
                        roleType = item.roleType,
                        medalList = item.medalList,
                    )
                    RoomEventHandler.postPublicChat(RoomChatItemUIEntity(2, item.uid, user, roomEnterRoom = item))
                    // A second chat item of type 11 is added for higher levels, e.g. memberLevel 4
                    // posts types 2 and 11, memberLevel 3 posts only type 2.
                    if (item.memberLevel >= 4) {
                        RoomEventHandler.postPublicChat(RoomChatItemUIEntity(11, item.uid, user, roomEnterRoom = item))
                    }
                    // 入场特效(载具/MP4)
                    if (PreferenceStore.getInstance().getBoolean("ENTER_ROOM_EFFECT", true)) {
                        RoomEventHandler.roomVm?.let { vm ->
                            if (!vm.isHiddenOrDestroyed() && RoomStateManager.defaultMode != 3) {
                                // The vehicle queue only takes entries that carry a relationCar,
                                // carUrl or carMp4Url; otherwise return@let leaves the player
                                // untouched.
                                vm.noticeEffect?.let { player ->
                                    if (item.relationCar == null && item.carUrl.isNullOrEmpty() && item.carMp4Url.isNullOrEmpty()) return@let
                                    (player.queue as PriorityBlockingQueue<RoomEnterRoom>).offer(item)
                                    player.playNextEnterEffect()
                                }
                                // The entrance queue needs at least one of the three entrance
                                // effect URLs and is a FIFO LinkedBlockingQueue, so these entries
                                // play in arrival order.
                                vm.entrancePlayer?.let { render ->
                                    if (item.entranceEffectMp4Url.isNullOrEmpty() && item.entranceEffectVggUrl.isNullOrEmpty() && item.entranceEffectUrl.isNullOrEmpty()) return@let
                                    (render.queue as LinkedBlockingQueue<RoomEnterRoom>).offer(item)
                                    render.playNext()
                                }
                            }
                        }
                    }
                }
            }
            // 刷新面板
            val dialog = QueuedDialogLauncher.currentDialog
            // currentDialog is read again and the refresh runs only while it is showing and the
            // room state is muted; updateExpHint is called before updateSecondaryProgress.
            if (dialog != null && dialog.isShowing()) {
                val panel = QueuedDialogLauncher.currentDialog
                if (panel != null && panel.isShowing() && RoomStateManager.muted) {
                    panel.progressController?.let {
                        it.updateExpHint()
                        it.updateSecondaryProgress()
                    }
                }
            }
            Unit
        }

        // ── handleRoomLeaveRoom ─────────────────────────────────────────
        1 -> {
            // The leave event is wrapped and published on LiveEventBus for observers of
            // EventReceiveLeaveRoom; this branch does nothing else with it.
            LiveEventBus.get(EventReceiveLeaveRoom::class.java).post(EventReceiveLeaveRoom(param as RoomEnterRoom))
            // Refresh the panel
            val dialog = QueuedDialogLauncher.currentDialog
            // Same dialog refresh as at the end of the entry branch.
            if (dialog != null && dialog.isShowing()) {
                val panel = QueuedDialogLauncher.currentDialog
                if (panel != null && panel.isShowing() && RoomStateManager.muted) {
                    panel.progressController?.let {
                        it.updateExpHint()
                        it.updateSecondaryProgress()
                    }
                }
            }
            Unit
        }

        // ── handleBroadcastEvents ──────────────────────────────────────
        else -> {
            // roomUid is read once here and passed to the app.animation.RoomEventHandler tasks
            // below.
            val broadcast = param as BroadcastEntity
            val roomUid = broadcast.roomUid
            // Event types not listed match no branch and are dropped without logging.
            when (broadcast.eventType) {
                "EVENT_LUCKY_GIFT_MSG" -> {
                    val data = broadcast.data
                    // Parse failures are logged, reported with the raw JSON and turned into null,
                    // so a bad payload posts nothing instead of throwing out of invoke.
                    val parsed = try {
                        JsonUtils.gson.fromJson(data, ReceiveMixCombGift::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        val error = "解析报错 json=$data"
                        Logger2.error(error)
                        ErrorReporter.report(error)
                        null
                    }
                    parsed?.let { msg ->
                        val task = IndexedSupplier(28, msg)
                        // The parsed message is not handled inline: an IndexedSupplier with 28 is
                        // queued through MainThreadPoster and runs later.
                        MainThreadPoster.post(Runnable { task.invoke() })
                    }
                }

                "EVENT_INPUT_TEXT" -> {
                    val data = broadcast.data
                    val parsed = try {
                        JsonUtils.gson.fromJson(data, ReceiveInputText::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        val error = "解析报错 json=$data"
                        Logger2.error(error)
                        ErrorReporter.report(error)
                        null
                    }
                    // The fully qualified app.animation.RoomEventHandler is a different class from
                    // the imported RoomEventHandler; here it gets roomUid, the message and kind 5.
                    parsed?.let { msg ->
                        val task = app.animation.RoomEventHandler(roomUid, msg, 5)
                        MainThreadPoster.post(Runnable { task.invoke() })
                    }
                }

                "EVENT_EMOJI" -> {
                    val data = broadcast.data
                    val parsed = try {
                        JsonUtils.gson.fromJson(data, ReceiveEmoji::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        val error = "解析报错 json=$data"
                        Logger2.error(error)
                        ErrorReporter.report(error)
                        null
                    }
                    // Emoji messages follow the same route with kind 4.
                    parsed?.let { msg ->
                        val task = app.animation.RoomEventHandler(roomUid, msg, 4)
                        MainThreadPoster.post(Runnable { task.invoke() })
                    }
                }

                "EVENT_SEND_PIC" -> {
                    val data = broadcast.data
                    val parsed = try {
                        JsonUtils.gson.fromJson(data, ReceiveRoomPic::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        val error = "解析报错 json=$data"
                        Logger2.error(error)
                        ErrorReporter.report(error)
                        null
                    }
                    // Picture messages follow the same route with kind 6.
                    parsed?.let { msg ->
                        val task = app.animation.RoomEventHandler(roomUid, msg, 6)
                        MainThreadPoster.post(Runnable { task.invoke() })
                    }
                }

                "EVENT_LUCKY_BAG_GIFT",
                "EVENT_LUCKY_BAG_RECEIVE" -> {
                    // Both lucky bag event types parse into ReceiveValnoTo and are passed on with
                    // the same kind 7.
                    val data = broadcast.data
                    val parsed = try {
                        JsonUtils.gson.fromJson(data, ReceiveValnoTo::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        val error = "解析报错 json=$data"
                        Logger2.error(error)
                        ErrorReporter.report(error)
                        null
                    }
                    parsed?.let { msg ->
                        val task = app.animation.RoomEventHandler(roomUid, msg, 7)
                        MainThreadPoster.post(Runnable { task.invoke() })
                    }
                }

                "EVENT_SHOW_SEAT_SVIP" -> {
                    val data = broadcast.data
                    val parsed = try {
                        JsonUtils.gson.fromJson(data, ReceiveShowSVip::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        val error = "解析报错 json=$data"
                        Logger2.error(error)
                        ErrorReporter.report(error)
                        null
                    }
                    // Seat SVIP messages go to IndexedSupplier with 27 rather than the
                    // app.animation.RoomEventHandler route.
                    parsed?.let { msg ->
                        val task = IndexedSupplier(27, msg)
                        MainThreadPoster.post(Runnable { task.invoke() })
                    }
                }
            }
            Unit
        }
    }
}
