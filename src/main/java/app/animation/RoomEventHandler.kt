/*
 * Runs one deferred room action chosen by kind, using value (mostly a user id) and a payload whose
 * type depends on the kind. invoke casts the payload for each case, acts, and always answers
 * UnitValue.INSTANCE. Chat cases build a RoomChatItemUIEntity and post it through
 * app.room.callback.RoomEventHandler.instance, a class that shares only this one's simple name.
 * Two constructors take the same three values in different orders, and a third fixes value at 0
 * for the result-consumer use served by accept.
 */
package app.animation

import callback.Callback
import app.util.ToastUtils
import app.chat2.RoomUpdateHandler
import app.callback.BusinessCallback
import groupchat.GroupChatFragment
import app.net.FamilyApi
import app.agora.AgoraManager
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.room.level.MemberListAdapter
import app.util.pair.UnitValue
import app.voice.seat.RoomSeatController
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity
import com.nw.nawa.voice.business.room.seat.event.EventRoomShowEmoji
import com.nw.nawa.voice.manager.socketio.entity.ReceiveEmoji
import com.nw.nawa.voice.manager.socketio.entity.ReceiveInputText
import com.nw.nawa.voice.manager.socketio.entity.ReceiveValnoTo
import com.nw.nawa.voice.manager.socketio.entity.ReceiveRoomPic
import dialog.mic.TakeMicModeDialog
import java.util.concurrent.PriorityBlockingQueue
import gift.panel.GiftBoardLauncher
import vip.VipApi
import vip.VipFragment

class RoomEventHandler(
    @JvmField val value: Int,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Callback {

    /**
     * Same fields, with the payload given first.
     */
    constructor(payload: Any?, value: Int, kind: Int) : this(value, payload, kind)

    /** Kind 24, a result consumer: GiftManager hands each gift panel answer to its GiftLoadCallback. */
    constructor(kind: Int, payload: Any?) : this(0, payload, kind)

    /** Kind 24: the answer goes to the GiftLoadCallback as (200, value, ""). */
    fun accept(value: Any?) {
        (payload as GiftLoadCallback).invoke(200, value, "")
    }

    override fun invoke(): Any {
        // This is fetched on every call, even for cases that never use it.
        val room = app.room.callback.RoomEventHandler.instance
        val result = UnitValue.INSTANCE
        val userId = value
        val data = payload
        when (kind) {
            0 -> {
                // Kind 0 opens the gift board for the user, passing the payload as an optional
                // Int, and keeps the returned dialog as the launcher's current one.
                QueuedDialogLauncher.currentDialog = GiftBoardLauncher.showGiftDialog(userId, data as Int?)
                return result
            }

            1 -> {
                // Kind 1 shows the member count toast and removes the row at position value, then
                // reaches the shared return at the end.
                data as MemberListAdapter
                ToastUtils.show(R.string.membersCount)
                data.notifyItemRemoved(userId)
            }

            2 -> {
                data as TakeMicModeDialog
                data.requestTakeMic(userId)
                return result
            }

            3 -> {
                data as GroupChatFragment
                // Kind 3 shows the loading state before the request. It sends mute type 1, and
                // RoomUpdateHandler with code 8 receives the answer.
                data.showLoading(true)
                FamilyApi.updateMuteType(
                    data.viewLifecycleOwner,
                    data.familyId,
                    userId,
                    1,
                    RoomUpdateHandler(data, 8)
                )
                return result
            }

            4 -> {
                data as ReceiveEmoji
                // Kind 4 always posts the emoji event, with uid 0 when the sender is unknown. A
                // chat line follows only for one's own uid and a resource type other than 0. A
                // null res also passes the type test, since null != 0.
                val emojiEvent = EventRoomShowEmoji(
                    data.userInfo?.uid ?: 0,
                    data.res?.resourceUrl,
                    data.res,
                    data.result
                )
                LiveEventBus.get(EventRoomShowEmoji::class.java).post(emojiEvent)
                if (data.res?.type != 0 && RoomStateManager.isSelfUid(userId)) {
                    // Type 6 marks an emoji line, and the payload sits in the eighth argument.
                    val entity = RoomChatItemUIEntity(
                        6,
                        data.userInfo?.uid ?: 0,
                        data.userInfo,
                        null,
                        null,
                        null,
                        null,
                        data,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                    app.room.callback.RoomEventHandler.postPublicChat(room, entity)
                    return result
                }
            }

            5 -> {
                data as ReceiveInputText
                // Kind 5 ignores text from other users. One's own text becomes a type 3 chat line
                // with the payload in the seventh argument, and text flagged for danmu is also
                // queued on the room's banner queue.
                if (RoomStateManager.isSelfUid(userId)) {
                    val entity = RoomChatItemUIEntity(
                        3,
                        data.userInfo?.uid ?: 0,
                        data.userInfo,
                        null,
                        null,
                        null,
                        data,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                    app.room.callback.RoomEventHandler.postPublicChat(room, entity)
                    if (data.isShowDanMu) {
                        val roomVm = app.room.callback.RoomEventHandler.roomVm
                        // The banner step is skipped when the room view model is missing, hidden
                        // or destroyed, or has no queue. The chat line has already been posted
                        // either way.
                        if (roomVm != null && !roomVm.isHiddenOrDestroyed()) {
                            val queue = roomVm.bannerQueue
                            if (queue != null) {
                                (queue.queue as PriorityBlockingQueue<Any>).offer(data)
                                // offer places the text by the queue's priority ordering, and
                                // showNext is called at once so the queue can display it.
                                queue.showNext()
                                return result
                            }
                        }
                    }
                    return result
                }
            }

            6 -> {
                data as ReceiveRoomPic
                // Kind 6 does the same for a picture: a type 7 line with the payload in the tenth
                // argument, and nothing for other users.
                if (RoomStateManager.isSelfUid(userId)) {
                    val entity = RoomChatItemUIEntity(
                        7,
                        data.userInfo?.uid ?: 0,
                        data.userInfo,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        data,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                    app.room.callback.RoomEventHandler.postPublicChat(room, entity)
                    return result
                }
            }

            7 -> {
                room.onValnoTo(userId, data as ReceiveValnoTo)
                return result
            }

            8 -> {
                data as RoomSeatController
                // Kind 8 calls setRoomBlack with true for the user, bound to the seat controller's
                // lifecycle owner, and BusinessCallback 11 receives the answer.
                VoiceRoomManager.setRoomBlack(
                    data.lifecycleOwner,
                    userId,
                    true,
                    BusinessCallback(11)
                )
                return result
            }

            9 -> {
                val audioPath = data as String
                // Kind 9 preloads the sound file at audioPath under effect id value. With no
                // engine or no effect manager, the safe calls do nothing.
                AgoraManager.engine?.audioEffectManager?.preloadEffect(userId, audioPath)
                return result
            }

            else -> {
                // Every kind not listed above expects a VipFragment: it shows a toast, then
                // reloads the VIP list with a GiftActionLambda of kind 2 that carries the user id.
                data as VipFragment
                ToastUtils.show(R.string.toastUpdateExpireLog)
                VipApi.requestVipList(data, GiftActionLambda(data, userId, 2))
                return result
            }
        }
        return result
    }
}
