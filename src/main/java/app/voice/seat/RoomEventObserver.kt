/*
 * Reacts to room events for the seat area, with one observer per event kind: the type fixed at
 * construction decides which event class the value is cast to. Most branches find a seat in the
 * controller's seat adapter, by position, uid or a matcher. They then push a SeatPayloadEntity of
 * a given type through notifySeatChanged. Other branches rebuild or clear the seat list, scroll,
 * or draw and remove relation views. Those views are kept in the controller's relationViews map,
 * keyed by pairs of adapter indexes.
 */
package app.voice.seat

import androidx.lifecycle.Observer
import app.util.ResourceUtils
import app.dialog.DialogUtils
import app.dispatch.SwitchAction
import app.effect.RoomSeatEffectTask
import app.handler.SeatAnimationTask
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import prefs.PreferenceStore
import app.topup.ResultDispatcher
import app.session.UserSession
import app.util.AppUtils
import seat.ui.SeatUIEntity
import com.pridera.other.agora.EventVolume
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.entity.SeatPayloadEntity
import com.nw.nawa.voice.business.room.event.EventRoomClickSeat
import com.nw.nawa.voice.business.room.event.EventRoomFastModeChange
import com.nw.nawa.voice.business.room.event.EventRoomSeatNumChange
import com.nw.nawa.voice.business.room.event.EventRoomUpOrDownMic
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoleType
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoomSeatLayoutManager
import com.nw.nawa.voice.business.room.event.EventRoomUpdateSeatLocation
import com.nw.nawa.voice.business.room.event.EventShowMicRelationChange
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoUIClose
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoUIStart
import com.nw.nawa.voice.business.room.seat.event.EventRoomCheckSelectOption
import com.nw.nawa.voice.business.room.seat.event.EventRoomInviteUpMic
import com.nw.nawa.voice.business.room.seat.event.EventRoomShowEmoji
import com.nw.nawa.voice.business.room.seat.event.EventRoomUpdateCharm
import com.nw.nawa.voice.global.EventForegroundChange
import com.nw.nawa.voice.global.EventReceiveShowSVip

/**
 * 房间事件观察者
 */
class RoomEventObserver(val controller: RoomSeatController, val eventType: Int) : Observer<Any> {
    override fun onChanged(event: Any) {
        val ctrl = controller
        // Each branch casts the event to the class paired with its type, so the cast throws if
        // another class arrives; any type above 15 is taken as a seat click.
        when (eventType) {
            0 -> {
                val e = event as EventRoomInviteUpMic
                val targetUid = e.data.inviteUid
                // Only the invited user is asked to confirm; for everyone else the event does
                // nothing.
                if (UserSession.isSelf(targetUid)) {
                    DialogUtils.showConfirm(
                        ResourceUtils.getString(R.string.room_invite_up_mic_tip, null),
                        null, null, null,
                        SwitchAction(20, e, ctrl),
                        62
                    )
                }
            }
            1 -> {
                val volumeEvent = event as EventVolume
                val owner = ctrl.lifecycleOwner
                val seatItems = ctrl.seatStates
                // Volume updates are dropped while the owner is hidden or destroyed, so no seat
                // tasks are queued then.
                if (owner.isHiddenOrDestroyed()) return
                // A uid of 0 is matched as the local user's own volume.
                val targetUid = if (volumeEvent.uid == 0) UserSession.selfUid else volumeEvent.uid
                val member = RoomStateManager.findMemberByUid(targetUid)
                member?.let {
                    // seatStates is indexed by seat position, not adapter index, and any task
                    // pending for that seat is cancelled before new work is queued.
                    val taskExecutor = seatItems[it.position]
                    taskExecutor?.cancelAll()
                    if (volumeEvent.volume > 0) {
                        val position = it.position
                        val seatItem = SeatPayloadEntity(
                            type = 1,
                            volume = volumeEvent.volume
                        )
                        // The seat position is mapped to an adapter index here; a seat not in the
                        // list gives -1 and gets no payload.
                        val index = ctrl.seatAdapter.items.indexOfFirst { seat -> seat.position == position }
                        if (index > -1) {
                            ctrl.notifySeatChanged(index, seatItem)
                        }
                        val handler = seatItems[it.position]
                        if (handler != null) {
                            val volumeAlpha = SeatAnimationTask(1, ctrl, it)
                            val pending = handler.enqueue(volumeAlpha)
                            // The animation task is posted 2000 ms after this event. Because the
                            // cancel above runs on every event, events at 0 ms and 1500 ms leave
                            // one task, due at 3500 ms.
                            handler.handler.postDelayed(pending, 2000L)
                        }
                    } else {
                        // A zero or negative volume clears the seat at once instead of waiting for
                        // a delayed task.
                        ctrl.clearSeatByUid(it.position)
                    }
                }
            }
            2 -> {
                val foregroundEvent = event as EventForegroundChange
                // Only the move to the background refreshes all seats; returning to the foreground
                // does nothing here.
                if (!foregroundEvent.isOnForeground) {
                    ctrl.refreshAllSeats()
                }
            }
            3 -> {
                val charmEvent = event as EventRoomUpdateCharm
                ctrl.updateSeatValue(charmEvent.seatUIEntity.position, charmEvent.seatUIEntity.charm)
            }
            4 -> {
                val emojiEvent = event as EventRoomShowEmoji
                val owner = ctrl.lifecycleOwner
                if (owner.isHiddenOrDestroyed()) return
                val url = emojiEvent.resourceUrl
                if (url == null || url.length == 0) return
                val index = AppUtils.indexOfFirstOrNull(ctrl.seatAdapter.items) {
                    // The uid != 0 test stops an event with uid 0 from matching seats whose uid is
                    // 0.
                    seat -> (seat as SeatUIEntity).uid == emojiEvent.uid && emojiEvent.uid != 0
                }
                index?.let {
                    val seatItem = SeatPayloadEntity(
                        type = 3,
                        emojiResUrl = emojiEvent.resourceUrl,
                        emojiRes = emojiEvent.res,
                        emojiResult = emojiEvent.result
                    )
                    ctrl.notifySeatChanged(it, seatItem)
                }
            }
            5 -> {
                val selectEvent = event as EventRoomCheckSelectOption
                ctrl.onOptionSelected(selectEvent.option, selectEvent.dataPos, selectEvent.targetUid, selectEvent.targetName)
            }
            6 -> {
                val roleEvent = event as EventRoomUpdateRoleType
                val index = AppUtils.findIndexedOrNull(ctrl.seatAdapter.items, ResultDispatcher(27, roleEvent))
                index?.let {
                    val posIndex = it.first
                    val seatItem = it.second
                    // The role is written onto the adapter item as well as sent in the type 6
                    // payload, so the list data matches what is shown.
                    seatItem.roleType = roleEvent.roleType
                    val seatItem2 = SeatPayloadEntity(
                        type = 6,
                        roleType = roleEvent.roleType
                    )
                    ctrl.notifySeatChanged(posIndex, seatItem2)
                }
            }
            7 -> {
                val handler = ctrl.refreshTask
                val owner = ctrl.lifecycleOwner
                event as EventRoomFastModeChange
                val seatAdapter = ctrl.seatAdapter.items
                seatAdapter.forEachIndexed { index, seatItem ->
                    if (seatItem.uid > 0) {
                        val vip = seatItem.vipLevel
                        // Seats above VIP level 4 always refresh, while the rest need a headwear
                        // url. For example, level 5 without a url refreshes, and level 3 without a
                        // url is skipped for this seat only.
                        if (vip > 4) { }
                        else {
                            val url = seatItem.headwearVggUrl
                            if (url == null || url.length == 0) return@forEachIndexed
                        }
                        val seatItem2 = SeatPayloadEntity(
                            type = 7
                        )
                        ctrl.notifySeatChanged(index, seatItem2)
                        // refreshTask is cancelled and posted again with no delay for every
                        // matching seat, and seatCount is reset to 0 each time before posting.
                        owner.handler.cancel(handler)
                        ctrl.seatCount = 0
                        owner.handler.postDelayed(handler, 0L)
                    }
                }
            }
            8 -> {
                val layoutEvent = event as EventRoomUpdateRoomSeatLayoutManager
                ctrl.setSeatLayout(layoutEvent.newMicNum, layoutEvent.themeId)
            }
            9 -> {
                val micEvent = event as EventRoomUpOrDownMic
                val index = AppUtils.indexOfFirstOrNull(ctrl.seatAdapter.items) {
                    seat -> (seat as SeatUIEntity).position == micEvent.seatItemEntity.position
                }
                index?.let {
                    // The incoming entity replaces the item whose seat position matches, and the
                    // seat effect task runs 200 ms later.
                    ctrl.seatAdapter.set(it, micEvent.seatItemEntity)
                    val executor = ctrl.lifecycleOwner.handler
                    val handler = executor.enqueue(RoomSeatEffectTask(it, 5, ctrl, micEvent))
                    executor.handler.postDelayed(handler, 200L)
                    if (micEvent.seatItemEntity.uid > 0) {
                        // Relation lines are drawn only for an occupied seat, when EFFECT_RELATION
                        // is on (true if never set) and the event carries at least one row.
                        val enabled = PreferenceStore.instance().getBoolean("EFFECT_RELATION", true)
                        val rows = micEvent.relationData
                        if (enabled && rows != null && !rows.isEmpty()) {
                            ctrl.drawRelationLines(rows)
                        }
                    } else {
                        // An emptied seat drops the relation views on both sides, from the
                        // container and from the map. Keys pair adapter indexes, so index 3
                        // removes "2_3" and "3_4".
                        val leftKey = "${it - 1}_${it}"
                        val rightKey = "${it}_${it + 1}"
                        val views = ctrl.relationViews
                        val leftView = views[leftKey]
                        val rightView = views[rightKey]
                        leftView?.let { imageView ->
                            ctrl.seatContainer?.let { container -> container.removeView(imageView) }
                            views.remove(leftKey)
                        }
                        rightView?.let { imageView ->
                            ctrl.seatContainer?.let { container -> container.removeView(imageView) }
                            views.remove(rightKey)
                        }
                    }
                }
            }
            10 -> {
                val numEvent = event as EventRoomSeatNumChange
                // The seat list is resubmitted first, and then the view scrolls for the event's
                // theme id.
                ctrl.submitSeats()
                ctrl.scrollToSeat(numEvent.themeId, false)
            }
            11 -> {
                val vipEvent = event as EventReceiveShowSVip
                val pos = vipEvent.data.pos
                val seatItem = SeatPayloadEntity(
                    type = 2,
                    svipLevel = vipEvent.data.svipLevel
                )
                // Matched by seat position; a seat not in the list gives -1 and the SVIP payload
                // is dropped.
                val index = ctrl.seatAdapter.items.indexOfFirst { seat -> seat.position == pos }
                if (index > -1) {
                    ctrl.notifySeatChanged(index, seatItem)
                }
            }
            12 -> {
                val posEvent = event as EventRoomUpdateSeatLocation
                ctrl.scrollToSeat(RoomStateManager.getRoomThemeId(), false)
            }
            13 -> {
                val relationEvent = event as EventShowMicRelationChange
                ctrl.loadMicRelations(RoomStateManager.getRoomThemeId())
            }
            14 -> {
                val startEvent = event as EventLudoUIStart
                // Starting the Ludo UI empties the seat list and clears the relation lines.
                ctrl.seatAdapter.submitList(ArrayList())
                ctrl.clearRelations()
            }
            15 -> {
                val closeEvent = event as EventLudoUIClose
                // Closing the Ludo UI rebuilds in order: layout from the current member count,
                // then the seat list, then the scroll. Last comes a gift value reload, whose
                // result RoomCharmCallback type 0 applies to seat charm.
                ctrl.setSeatLayout(RoomStateManager.members.size, RoomStateManager.getRoomThemeId())
                ctrl.submitSeats()
                ctrl.scrollToSeat(RoomStateManager.getRoomThemeId(), false)
                VoiceRoomManager.getGiftValueList(ctrl.lifecycleOwner, RoomCharmCallback(ctrl, 0))
            }
            else -> {
                val clickEvent = event as EventRoomClickSeat
                // Any other event type is a seat click, forwarded with its data position.
                ctrl.onSeatClicked(clickEvent.dataPos)
            }
        }
    }
}
