/*
 * Handles a click on one of the owner dialog's actions, picked by the wrapper code: 0 opens an
 * option picker over the top activity, 1 runs the owner's first action, and any other value runs
 * the second. Every branch then dismisses the owner.
 */
package app.room.online

import android.view.View
import app.chat.dialog.OptionDialog
import app.event.dispatch.PopupHelper
import app.room.background2.EventHandlerFunction
import app.room.callback.RoomStateManager
import app.util.ResourceUtils

class ActionClickListener(
    val owner: ActionDialog,
    val wrapper: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (wrapper) {
            0 -> {
                val options = RoomStateManager.buildDefaultOptions()
                val onSelected = callback.ResultCallback(EventHandlerFunction(25))
                // Throws if no top activity is available when code 0 is clicked.
                val activity = ResourceUtils.getTopActivity()!!
                val dialog = OptionDialog(activity)
                dialog.options = options
                dialog.onSelected = onSelected
                PopupHelper.showPopupDefault(activity, dialog, 12)
                owner.dismiss()
            }

            1 -> {
                owner.firstAction?.run()
                owner.dismiss()
            }

            else -> {
                owner.secondAction?.run()
                owner.dismiss()
            }
        }
    }
}
