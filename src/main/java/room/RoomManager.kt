package room

import app.room.callback.RoomStateManager
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity

/** The room the user is in (the data of RoomStateManager). */
object RoomManager {
    @JvmStatic
    val roomInfo: RoomInfoEntity? get() = RoomStateManager.roomInfo

    /** True while the user is in a room. */
    @JvmStatic fun isInRoom(): Boolean = RoomStateManager.hasRoomInfo()

    /** Uid of the current room (its owner's uid), 0 outside a room. */
    @JvmStatic fun getCurrentRoomUid(): Int = RoomStateManager.getRoomOwnerUid()
}
