package dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog

/** Shows popups built with PopupBuilder. */
object PopupDialogs {
    /**
     * Shows [builder]'s message with a confirm and a cancel button; confirming runs its onConfirm.
     * [dismissOnBack] and [dismissOnOutside] say whether back and a touch outside close it;
     * [dimBackground] false keeps the screen behind undimmed. [animDuration] is the show animation's
     * length in ms (the platform dialog uses its own).
     */
    @JvmStatic
    fun showPopupWithOptions(
        activity: Activity,
        builder: PopupBuilder,
        dismissOnBack: Boolean,
        dismissOnOutside: Boolean,
        dimBackground: Boolean,
        animDuration: Int
    ): Dialog? {
        if (activity.isFinishing) return null
        val dialog = AlertDialog.Builder(activity)
            .setMessage(builder.message)
            .setCancelable(dismissOnBack)
            .setPositiveButton(android.R.string.ok) { d, _ ->
                d.dismiss()
                builder.onConfirm?.invoke()
            }
            .setNegativeButton(android.R.string.cancel) { d, _ -> d.dismiss() }
            .create()
        dialog.setCanceledOnTouchOutside(dismissOnOutside)
        if (!dimBackground) dialog.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.show()
        return dialog
    }
}
