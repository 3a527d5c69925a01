package app.callback

import app.binding.apply.RoomGiftOverlay
import app.room.callback.RoomStateManager
import app.room.event.VoiceRoomFragment
import app.util.ToastUtils

/**
 * Answer of the room-password request (/room/stream/updateRoomPwd) sent from the room's lock
 * dialog: (code, data, message). Kind 3 hides the room's loading; on success the room keeps the
 * new [lockStatus], otherwise the server's message is shown.
 */
class RoomLockCallback(
    val holder: RoomGiftOverlay,
    val lockStatus: Boolean,
    val kind: Int
) : CallbackInterface {

    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        when (kind) {
            3 -> {
                (holder.fragment as VoiceRoomFragment).hideLoading()
                if (code as Int == 200) {
                    RoomStateManager.roomInfo?.lockStatus = lockStatus
                } else if (!(msg as String?).isNullOrEmpty()) {
                    ToastUtils.show(msg as String)
                }
            }
        }
        return Unit
    }
}
