package profile

import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.util.ToastUtils
import app.voice.seat.RoomSeatController
import callback.ResultCallback
import com.nw.nawa.voice.business.room.entity.OptionEntity
import options.OptionDialogHelper
import com.nw.nawa.voice.R

/**
 * The confirm action of a seat menu's dialog, picked by kind. Kind 8: reporting the seat's user
 * ([uid]) was confirmed, so the report reasons are offered and the chosen one is sent as a user
 * report (type 1; the room report sends type 2), as the room's own report does.
 */
class SeatActionCallback(
    @JvmField val controller: RoomSeatController,
    @JvmField val uid: Int,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            8 -> OptionDialogHelper.show(RoomStateManager.buildDefaultOptions(), ResultCallback { chosen ->
                val option = chosen as OptionEntity?
                if (option != null) {
                    VoiceRoomManager.reportUser(option.optionId, 1, uid)
                    ToastUtils.show(R.string.report_success)
                }
                Unit
            })
        }
        return Unit
    }
}
