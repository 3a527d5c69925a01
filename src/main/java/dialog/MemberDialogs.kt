package dialog

import android.app.Activity
import app.event.dispatch.PopupHelper
import app.family2.FamilyOptMemberTipsDialog
import app.util.ResourceUtils
import callback.Callback
import host.HostActivity

/** The confirmation dialogs of operations on family members. */
object MemberDialogs {
    /**
     * Asks to confirm [title] (the operation) on [members]; [onConfirm] runs when the user agrees.
     * Nothing shows without a host activity on top.
     */
    @JvmStatic
    fun show(title: String?, members: List<*>, onConfirm: Callback) {
        val activity = ResourceUtils.getTopActivity() as? HostActivity ?: return
        val dialog = FamilyOptMemberTipsDialog(activity)
        dialog.memberName = title
        dialog.members = members
        dialog.onConfirm = onConfirm
        PopupHelper.showPopupCenterInside(activity as Activity, dialog)
    }
}
