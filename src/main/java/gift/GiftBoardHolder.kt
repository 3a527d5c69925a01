package gift

import app.popup.BasePopup

/**
 * The popup opened over the gift board, if any. The board dismisses it (unless it is already
 * dismissed) and clears it when the board itself closes.
 */
object GiftBoardHolder {
    @JvmField
    var current: BasePopup? = null
}
