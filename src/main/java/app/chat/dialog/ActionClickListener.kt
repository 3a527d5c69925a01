/*
 * Click handler whose behaviour is fixed by the integer given at construction. Action 0 sends a
 * bullet screen through the owning RoomInputDialog. Any other value checks the owner's isSending:
 * when true, it opens the photo album and dismisses the dialog; otherwise it toasts the owner's
 * pendingText.
 */
package app.chat.dialog

import android.view.View
import app.function.BinaryOperation
import app.medal.ActionDispatcher
import app.report.ErrorReporter
import app.util.ToastUtils
import com.luck.picture.lib.manager.photo.PhotosSelectManager

class ActionClickListener(
    private val owner: RoomInputDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> owner.sendBulletScreen()
            else -> {
                val d = owner
                if (d.isSending) {
                    // With no top activity the album is skipped, but the dialog is still
                    // dismissed.
                    val activity = ErrorReporter.getTopActivity()
                    if (activity != null) {
                        PhotosSelectManager.openAlbum(activity, callback = BinaryOperation(ActionDispatcher(17, activity)::invoke))
                    }
                    d.dismissDialog()
                } else {
                    val title = d.pendingText
                    // An empty pendingText shows no toast.
                    if (title.isNotEmpty()) {
                        ToastUtils.show(title)
                    }
                }
            }
        }
    }
}
