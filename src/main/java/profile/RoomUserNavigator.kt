package profile

import app.room.callback.RoomStateManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventOpenUserProfile

/**
 * Opens a user's profile page from the room: the app's profile event places the page over the
 * room page ([owner]). [flags] tells which arguments the caller left out: with bit 2 set, [uid] is
 * left out and the room owner's page opens (the info panel's "room page").
 */
object RoomUserNavigator {
    @JvmStatic
    fun open(owner: Any?, uid: Int, flags: Int) {
        val target = if (flags and 2 != 0) RoomStateManager.getRoomOwnerUid() else uid
        if (target <= 0) return
        LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(target))
    }
}
