package card

import app.dialog.UserCardDialog
import app.event.dispatch.PopupHelper
import app.util.ResourceUtils

/** Opens the user card of a user over the top activity (its details load by the user id). */
object UserCardLauncher {
    @JvmStatic
    fun show(uid: Int) {
        val activity = ResourceUtils.getTopActivity() ?: return
        val dialog = UserCardDialog(activity).apply {
            nickname = ""
            avatarUrl = ""
            userId = uid
        }
        PopupHelper.showPopupDefault(activity, dialog, 12)
    }
}
