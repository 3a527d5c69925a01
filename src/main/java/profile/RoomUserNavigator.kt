package profile

import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventOpenUserProfile

/**
 * Opens a user's profile page from the room: the app's profile event places the page over the
 * room page ([owner]). [flags] is kept for the callers.
 */
object RoomUserNavigator {
    @JvmStatic
    fun open(owner: Any?, uid: Int, flags: Int) {
        if (uid <= 0) return
        LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(uid))
    }
}
