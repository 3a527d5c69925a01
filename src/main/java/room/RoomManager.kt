package room

import app.room.callback.RoomStateManager
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity

/** The room the user is in (the data of RoomStateManager). */
object RoomManager {
    @JvmStatic
    val roomInfo: RoomInfoEntity? get() = RoomStateManager.roomInfo


}
