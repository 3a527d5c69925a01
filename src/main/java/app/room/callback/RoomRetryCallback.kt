/*
 * Retries joining a room with the entered password, reusing the host, room id, source and flags
 * captured at construction.
 */
package app.room.callback

import Cd.l_2
import app.ui.base.BaseFragment

class RoomRetryCallback(
    @JvmField val host: BaseFragment,
    @JvmField val roomId: Int,
    @JvmField val source: Int,
    @JvmField val flags: Int
) : l_2 {

    override fun invoke(p1: Any?): Any? {
        val enteredPassword = p1 as String
        VoiceRoomManager.joinRoom(host, roomId, enteredPassword, source, flags)
        return Unit
    }
}
