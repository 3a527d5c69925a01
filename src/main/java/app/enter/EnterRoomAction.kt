package app.enter

import app.room.callback.VoiceRoomManager
import callback.Callback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventClickEnterRoom
import com.nw.nawa.voice.global.EventEnterRoom

/**
 * The confirmed switch to another room (kind 6, from a click on a room while in one): the current
 * room is left, then the clicked room [event] is entered.
 */
class EnterRoomAction(private val kind: Int, private val event: EventClickEnterRoom) : Callback {
    override fun invoke(): Any {
        VoiceRoomManager.leaveRoom()
        LiveEventBus.get(EventEnterRoom::class.java).post(EventEnterRoom(event.roomUid))
        return Unit
    }
}
