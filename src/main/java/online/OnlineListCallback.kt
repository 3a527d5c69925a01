package online

import app.function.BinaryOperation
import app.room.panel.RoomFollowJoinPanel
import card.UserCardLauncher

/**
 * The room's online list opened from the info panel's online count (RoomClickListener, action 2):
 * a click on a member (uid, roleType) opens that member's card.
 */
class OnlineListCallback(@JvmField val panel: RoomFollowJoinPanel) : BinaryOperation {
    override fun invoke(uid: Any?, roleType: Any?): Any? {
        UserCardLauncher.show(uid as Int)
        return Unit
    }
}
