/*
 * Routes a click on an egg dialog control to one action picked by the integer mode fixed at
 * construction. The actions are opening one of four popups over the top activity, posting a top-up
 * event on LiveEventBus, or releasing the dialog. Every branch first reads the dialog's requesting
 * flag and ignores the click while it is true.
 */
package app.egg

import android.view.View
import app.event.dispatch.PopupHelper
import app.util.ResourceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventShowTopUpDialog

class DialogClickListener(
    private val dialog: EggDialog,
    private val mode: Int,
) : View.OnClickListener {

    /**
     * Mode 4 and any value outside 0..5 do the same thing: they release the dialog.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                if (dialog.requesting) return
                // getTopActivity must return an activity here, because the !! throws a
                // NullPointerException when it returns null.
                val activity = ResourceUtils.getTopActivity()!!
                PopupHelper.showPopupDefault(activity, EggRankDialog(activity), 12)
            }

            1 -> {
                if (dialog.requesting) return
                val activity = ResourceUtils.getTopActivity()!!
                PopupHelper.showPopupDefault(activity, EggRecordDialog(activity), 12)
            }

            2 -> {
                if (dialog.requesting) return
                // The dialog's current type is read before the reward popup is built, and that
                // popup is given the same type.
                val i = dialog.type
                val activity = ResourceUtils.getTopActivity()!!
                PopupHelper.showPopupDefault(activity, EggRewardDialog(activity).apply {
                    type = i
                }, 12)
            }

            3 -> {
                if (dialog.requesting) return
                val activity = ResourceUtils.getTopActivity()!!
                PopupHelper.showPopupDefault(activity, EggRuleDialog(activity), 12)
            }

            4 -> {
                if (dialog.requesting) return
                dialog.release()
            }

            5 -> {
                if (dialog.requesting) return
                LiveEventBus.get(EventShowTopUpDialog::class.java).apply {
                    post(EventShowTopUpDialog())
                }
            }

            else -> {
                if (dialog.requesting) return
                dialog.release()
            }
        }
    }
}
