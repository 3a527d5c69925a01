/*
 * Handles every bus event that RoomSeatController subscribes to in its init block and calls back
 * into that controller. The branch is picked by the kind fixed at construction, so one class
 * serves all nine registrations. Start and close events call show or hide. Emoji and volume events
 * repaint single rows with partial payloads. Role and mic events patch adapter items, and going to
 * background resets seat animations. The ludo real-start event sends a start request, and the seat
 * location event reposts the header runnable. Each branch casts the value to the event type it
 * expects, so pairing a kind with a different event type throws ClassCastException.
 */
package app.room.ui4

import android.widget.TextView
import androidx.lifecycle.Observer
import app.api.ApiCallback
import app.callback.BusinessCallback
import app.handler.MainHandlerQueue
import app.handler.SeatAnimationTask
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.task.RequestSigner
import app.ui2.CallbackAdapter
import app.util.AppUtils
import app.util.pair.Tuple2
import app.voice.seat.EmojiSeatMatcher
import app.voice.seat.MicSeatMatcher
import app.collection.MapUtils
import com.pridera.other.agora.EventVolume
import com.nw.nawa.voice.business.room.entity.SeatPayloadEntity
import com.nw.nawa.voice.business.room.event.EventRoomUpOrDownMic
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoleType
import com.nw.nawa.voice.business.room.seat.event.EventRoomShowEmoji
import com.nw.nawa.voice.global.EventForegroundChange
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.Logger2
import net.rentarex.HttpRequestFactory
import seat.ui.SeatUIEntity
import app.session.UserSession
import ui.util.DispatchRunnable

class RoomEventObserver(val owner: RoomSeatController, val kind: Int) : Observer<Any> {

    @OptIn(ExperimentalStdlibApi::class)
    override fun onChanged(o: Any) {
        val owner = owner
        when (kind) {
            0 -> {
                owner.show()
            }
            1 -> {
                owner.hide()
            }
            2 -> {
                val event = o as EventRoomShowEmoji
                // The emoji is dropped while the room page is not visible, and also when the
                // resource URL is null or empty.
                if (!owner.roomModel.isPageVisible) return
                val resourceUrl = event.resourceUrl
                if (resourceUrl == null || resourceUrl.length == 0) {
                    return
                }
                val index = AppUtils.indexOfFirstOrNull(owner.adapter.items, EmojiSeatMatcher(event, 1)) ?: return
                // Payload type 3 carries only the emoji URL, so notifyItemChanged with a payload
                // rebinds just that row and does not fully rebind it.
                val payload = SeatPayloadEntity(3, emojiResUrl = event.resourceUrl)
                owner.adapter.notifyItemChanged(index, payload)
            }
            3 -> {
                val event = o as EventVolume
                val room = owner.roomModel
                val timerMap = owner.timers
                if (!room.isPageVisible) return
                // A uid of 0 in the volume event is replaced by the session uid before the member
                // lookup; an unknown member stops the branch.
                val targetUid = if (event.uid == 0) UserSession.getUid() else event.uid
                val member = RoomStateManager.findMemberByUid(targetUid) ?: return
                // The seat's pending queue is cancelled first, so a task posted for an earlier
                // reading cannot run after this newer one.
                val handler = timerMap.get(member.position) as MainHandlerQueue?
                handler?.cancelAll()
                if (event.volume <= 0) {
                    // A volume of zero or below resets the row at once, through the same type 1
                    // payload with volume 0 that refreshSeatByUid sends.
                    owner.refreshSeatByUid(member.position)
                } else {
                    // Linear scan for the row whose seat position matches. With rows at positions
                    // 2, 5 and 7 and member position 5, seatIndex becomes 1; with no match it
                    // stays -1 and no row is notified.
                    var seatIndex = -1
                    val items = owner.adapter.items
                    val iter = items.iterator()
                    var p = 0
                    while (iter.hasNext()) {
                        val e = iter.next() as SeatUIEntity
                        if (e.position == member.position) {
                            seatIndex = p
                            break
                        }
                        p++
                    }
                    if (seatIndex > -1) {
                        val payload = SeatPayloadEntity(1, event.volume)
                        owner.adapter.notifyItemChanged(seatIndex, payload)
                    }
                    // A queue exists only for positions that show() saw as visible seats, so a
                    // seat without one gets no follow-up task.
                    val timer = timerMap.get(member.position) as MainHandlerQueue? ?: return
                    val task = SeatAnimationTask(23, owner, member)
                    val newDelay = timer.enqueue(task)
                    // The value returned by enqueue is posted after 2000 ms. Because every reading
                    // cancels the queue first, the task runs only after two seconds with no
                    // further reading for that seat.
                    timer.handler.postDelayed(newDelay, 2000L)
                }
            }
            4 -> {
                val event = o as EventRoomUpdateRoleType
                // The first item whose uid matches gets its roleType changed in place. No adapter
                // notification is sent, so the row shows the new role only on its next bind.
                var target: SeatUIEntity? = null
                for (item in owner.adapter.items) {
                    if ((item as SeatUIEntity).uid == event.targetUid) {
                        target = item
                        break
                    }
                }
                if (target != null) {
                    target.roleType = event.roleType
                }
            }
            5 -> {
                val event = o as EventRoomUpOrDownMic
                val index = AppUtils.indexOfFirstOrNull(owner.adapter.items, MicSeatMatcher(event, 1))
                if (index != null) {
                    owner.adapter.replaceItem(index, event.seatItemEntity)
                    // The header count is recomputed after the replacement, since the row's mic
                    // occupant may have changed.
                    owner.updateCount()
                    // A uid of zero or below in the replacement item leads to a follow-up task on
                    // the room page's handler, posted after 200 ms.
                    if (event.seatItemEntity.uid <= 0) {
                        val scheduler = owner.roomModel.handler
                        val task = SeatAnimationTask(22, owner, event)
                        val newDelay = scheduler.enqueue(task)
                        scheduler.handler.postDelayed(newDelay, 200L)
                    }
                }
            }
            6 -> {
                val event = o as EventForegroundChange
                // Only the switch to background acts: every seat queue is cancelled and every row
                // is reset. Coming back to the foreground does nothing here.
                if (!event.isOnForeground) {
                    owner.clearAll()
                }
            }
            7 -> {
                // The request is sent only when isRoomOwnerMember is true and hasLudo is false.
                if (!RoomStateManager.isRoomOwnerMember() || RoomStateManager.hasLudo()) return
                val api = owner.roomModel
                val binding = BusinessCallback(18)
                val params = MapUtils.paramsOf(Tuple2("roomUid", RoomStateManager.getRoomOwnerUid()))
                HttpManager.prepare(false)
                // Signing runs on the params map before encodeParams, so the encoded POST body
                // includes whatever sign adds to that map.
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/ludo/game/start")
                val builder = HttpRequestFactory.post("/ludo/game/start")
                builder.prepare()
                val body = HttpManager.encodeParams(params)
                builder.addAll(body)
                // The observable is passed through bindToDestroy with the room page, and the
                // success and error subscribers share the same BusinessCallback(18).
                AppUtils.bindToDestroy(builder.toObservable(typeOf<Any>().javaType), api)
                    .subscribe(CallbackAdapter(13, binding), ApiCallback(24, binding))
            }
            else -> {
                // Any other kind, which the controller uses for the seat location event, posts the
                // header runnable, and only once the overlay has been inflated.
                val binding = owner.binding
                if (binding != null) {
                    (binding.header as TextView).post(DispatchRunnable(19, binding))
                }
            }
        }
    }
}
