package app.gift

import app.room.callback.RoomStateManager

/** Who a gift sent to the whole room reaches. */
object GiftRules {
    /** Whether the sender [uid] is among the receivers: true when the sender sits on a mic. */
    @JvmStatic
    fun includesSender(uid: Int, giftType: Int): Boolean = RoomStateManager.getMicMembers().any { it.uid == uid }
}
