package gift.panel

import app.event.dispatch.PopupHelper
import app.report.ErrorReporter
import gift.board.GiftBoardDialog

/** Opens the gift board. */
object GiftBoardLauncher {
    /**
     * Opens the gift board over the top screen: [panelType] 1 also shows the members to send to,
     * [targetUid] (null: none) is the user the gift goes to. Null when there is no screen to show
     * it on.
     */
    @JvmStatic
    fun showGiftDialog(panelType: Int, targetUid: Int?): GiftBoardDialog? {
        val activity = ErrorReporter.getTopActivity() ?: return null
        val dialog = GiftBoardDialog(activity)
        dialog.panelType = panelType
        dialog.roomId = targetUid
        PopupHelper.showPopupDefault(activity, dialog, 12)
        return dialog
    }

}
