package app.animation

import gift.board.GiftBoardDialog

/** The gift board opened once the gift lists had loaded (RoomEventHandler kind 0). */
object ChatManager {
    @JvmField
    var current: GiftBoardDialog? = null
}
