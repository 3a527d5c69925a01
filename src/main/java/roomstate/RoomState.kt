package roomstate

import app.room.callback.RoomStateManager
import app.session.UserSession
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import seat.ui.SeatUIEntity

/**
 * The state of the room the user is in, as the room panels read it: the room data and seats of
 * RoomStateManager, and the panel state kept here (seat layout state, ludo started).
 */
object RoomState {
    /** State of the seat layout change: 3 while a change waits, 2 once applied. */
    @JvmField var seatLocationState: Int = 0

    /** True once a ludo game in the room has started. */
    @JvmField var ludoStarted: Boolean = false

    @JvmStatic
    val roomInfo: RoomInfoEntity? get() = RoomStateManager.roomInfo

    /** True when the user is a member (has joined) of the room. */
    @JvmStatic
    val joined: Boolean get() = RoomStateManager.isJoinRoomMember()


    @JvmStatic fun isLocked(): Boolean = roomInfo?.lockStatus == true




    /** The seat the user holds, or null. */
    @JvmStatic fun mySeat(): SeatUIEntity? = RoomStateManager.findMemberByUid(UserSession.getUid())
}
