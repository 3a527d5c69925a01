package callback

import app.callback.CallbackInterface
import app.room.callback.VoiceRoomManager
import app.ui.listener.MicListDialog
import com.nw.nawa.voice.manager.socketio.entity.RoomSeatCharmEntity

/**
 * Result callback (code, data, message) of a room request, picked by kind.
 * Kind 18: the seats' gift values (/room/stream/getGiftValueList) asked for by [target], a
 * MicListDialog: a 200 answer stores the values and redraws the dialog's list. Other answers
 * change nothing.
 */
class RoomCallback(private val kind: Int, private val target: Any?) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        if (code == 200) {
            @Suppress("UNCHECKED_CAST")
            VoiceRoomManager.updateSeatCharm(data as List<RoomSeatCharmEntity>?)
            (target as MicListDialog).refreshList()
        }
        return Unit
    }
}
