/*
 * Handles taps on one voice-room seat. A confirmed single tap goes to the RoomSeatController's
 * onSeatClicked. A double tap on the user's own occupied seat that has an SVIP level posts an
 * EVENT_SHOW_SEAT_SVIP task. Both handlers act only when actionId is R.id.glVoiceRoom, and both
 * always return true.
 */
package app.seat

import android.view.GestureDetector
import android.view.MotionEvent
import app.json.AppDispatchers
import app.room.socket.NamedTask
import app.session.UserSession
import app.utils.CommonUtils
import app.voice.seat.RoomSeatController
import com.netease.yunxin.artemis.ArtemisTask.b_2
import com.nw.nawa.voice.R
import com.nw.nawa.voice.manager.socketio.entity.ReceiveShowSVip
import seat.ui.SeatUIEntity

class SeatTapListener(
    position: Int,
    private val seat: SeatUIEntity,
    private val actionId: Int,
    private val listener: b_2
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (actionId == R.id.glVoiceRoom) {
            // Throws ClassCastException if listener.b is not a RoomSeatController.
            val roomSeatController = listener.b as RoomSeatController
            val seatPosition = seat.position

            // 下面的就是可以直接获取到目标对象
            val mSeat =
                roomSeatController.getSeatAdapter().items.find { item -> item.position == seatPosition }
            if (mSeat != null) {
                if (mSeat.uid > 0 && mSeat.svipLevel > 0 && UserSession.isSelf(
                        mSeat.uid
                    )
                ) {
                    AppDispatchers.execute(
                        NamedTask(
                            CommonUtils.getSharedInstance(),
                            ReceiveShowSVip(seatPosition, mSeat.svipLevel),
                            "EVENT_SHOW_SEAT_SVIP",
                            1
                        )
                    )
                    return true
                }
            }
        }
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (actionId == R.id.glVoiceRoom) {
            val roomSeatController = listener.b as RoomSeatController
            roomSeatController.onSeatClicked(seat.position)
        }
        return true
    }
}
