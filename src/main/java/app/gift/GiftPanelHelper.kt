package app.gift

import androidx.lifecycle.LifecycleOwner
import app.room.callback.RoomStateManager
import gift.panel.GiftBoardLauncher
import seat.ui.SeatUIEntity

/** Opens the gift board from a screen outside a room (a private chat): set [targetUid], then [show]. */
object GiftPanelHelper {
    /** The user the gifts go to; null for none. */
    @JvmField var targetUid: Int? = null

    /** Opens the board of [panelType] for [targetUid] over the top screen, while [owner] lives. */
    @JvmStatic
    fun show(owner: LifecycleOwner, selected: Any?, panelType: Int) {
        // The board's send and its top-up shortfall take the receiver from RoomStateManager.selectedMember; a user
        // outside the room goes there as LevelBindLambda kind 0 puts one (position -1).
        RoomStateManager.selectedMember = targetUid?.let { SeatUIEntity(it, position = -1) }
        if (owner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.CREATED)) GiftBoardLauncher.showGiftDialog(panelType, targetUid)
    }
}
