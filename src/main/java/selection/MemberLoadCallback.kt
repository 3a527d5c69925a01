package selection

import app.room.ui.SelectionPanel

/**
 * The gift board's send config answer (sendSelf, blockLuckyGift), by kind. Kind 0 ([panel] is the
 * board's SelectionPanel, [targetUid] the user the board was opened for): keeps the two flags and
 * reloads the member list for that user.
 */
class MemberLoadCallback(@JvmField val kind: Int, @JvmField val panel: Any?, @JvmField val targetUid: Int?) :
    (Boolean, Boolean) -> Unit {
    @JvmField var sendSelf = false
    @JvmField var blockLuckyGift = false

    override fun invoke(sendSelf: Boolean, blockLuckyGift: Boolean) {
        when (kind) {
            0 -> {
                this.sendSelf = sendSelf
                this.blockLuckyGift = blockLuckyGift
                (panel as SelectionPanel).selectEntry(targetUid)
            }
            else -> throw IllegalStateException("MemberLoadCallback: unknown kind $kind")
        }
    }
}
