package options

import app.chat.dialog.OptionDialog
import app.event.dispatch.PopupHelper
import app.util.ResourceUtils
import callback.ResultCallback

/** Shows a list of options over the top activity; the chosen OptionEntity goes to [onSelected]. */
object OptionDialogHelper {
    @JvmStatic
    fun show(options: List<*>, onSelected: ResultCallback?) {
        val activity = ResourceUtils.getTopActivity() ?: return
        val dialog = OptionDialog(activity)
        dialog.options = options
        dialog.onSelected = onSelected
        PopupHelper.showPopupDefault(activity, dialog, 12)
    }
}
