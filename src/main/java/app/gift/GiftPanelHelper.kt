package app.gift

import androidx.lifecycle.LifecycleOwner
import gift.panel.TypeHelper

/** Opens the gift board from a screen outside a room (a private chat): set [targetUid], then [show]. */
object GiftPanelHelper {
    /** The user the gifts go to; null for none. */
    @JvmField var targetUid: Int? = null

    /** Opens the board of [panelType] for [targetUid] over the top screen, while [owner] lives. */
    @JvmStatic
    fun show(owner: LifecycleOwner, selected: Any?, panelType: Int) {
        if (owner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.CREATED)) TypeHelper.showGiftDialog(panelType, targetUid)
    }
}
