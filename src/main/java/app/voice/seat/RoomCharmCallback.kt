/*
 * Handles results of seat operations, with the branch fixed by the event type given at
 * construction. Type 0 applies a charm list to the room and its seats. Type 1 dismisses loading
 * and toasts either success or the error message. Any other type dismisses loading and toasts only
 * a non-empty error.
 */
package app.voice.seat

import app.callback.CallbackInterface
import app.util.ToastUtils
import app.room.callback.VoiceRoomManager
import com.nw.nawa.voice.R
import com.nw.nawa.voice.manager.socketio.entity.RoomSeatCharmEntity

/**
 * 麦位魅力值及操作结果回调
 */
class RoomCharmCallback(val controller: RoomSeatController, val eventType: Int) : CallbackInterface {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (eventType) {
            0 -> {
                val charmList = p2 as List<RoomSeatCharmEntity>?
                VoiceRoomManager.updateSeatCharm(charmList)
                if (charmList != null) {
                    for (item in charmList) {
                        // Only entries with a positive gift value refresh a seat, and a uid not
                        // found among the adapter items is skipped.
                        if (item.giftValue > 0) {
                            val seatItem = controller.getSeatAdapter().items.firstOrNull { it.uid == item.uid }
                            val seatItem2 = seatItem ?: continue
                            // The value shown is the adapter item's charm, not the entry's
                            // giftValue.
                            controller.updateSeatValue(seatItem2.position, seatItem2.charm)
                        }
                    }
                }
            }
            1 -> {
                val code = p1 as Int?
                val message = p3 as String?
                controller.lifecycleOwner.dismissLoading()
                // A null or non-200 code counts as failure, and an empty message shows nothing.
                val cond = code == 200
                if (cond) {
                    ToastUtils.show(R.string.room_operate_success)
                } else if (message != null && message.length > 0) {
                    ToastUtils.show(message)
                }
            }
            else -> {
                val code = p1 as Int?
                val message = p3 as String?
                controller.lifecycleOwner.dismissLoading()
                val cond = code == 200
                if (!cond && message != null && message.length > 0) {
                    ToastUtils.show(message)
                }
            }
        }
        return Unit
    }
}
