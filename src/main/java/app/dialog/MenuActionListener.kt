/*
 * Handles clicks for a report dialog by branching on an action code fixed at construction, so each
 * button gets its own instance of this one listener class. Code 0 closes the host, 1 copies the
 * host's reportReason and shows a toast, 2 either unblocks the user or asks for confirmation, and
 * any other code opens an option dialog. Branch 2 and the default branch both close the host once
 * they have acted.
 */
package app.dialog

import app.util.ResourceUtils
import app.util.ToastUtils
import app.common.dialog.ConfirmDialog
import app.dialog.DialogUtils
import app.network.AppHelper
import app.chat.dialog.OptionDialog
import app.room.callback.RoomStateManager
import app.topup.ResultDispatcher
import callback.ResultCallback
import app.event.dispatch.PopupHelper
import app.medal.IndexedSupplier
import app.report.ErrorReporter
import android.app.Activity
import android.view.View
import com.nw.nawa.voice.R

/**
 * 用户操作菜单的点击处理
 */
class MenuActionListener(private val host: UserReportDialog, private val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> host.dismiss()
            1 -> {
                ResourceUtils.copyText(host.reportReason)
                ToastUtils.show(R.string.copy_success)
            }
            2 -> {
                val h = host
                // When isSelected is set, the user is removed from the blacklist at once, using
                // the top activity as context; with no top activity nothing is removed and no
                // toast shows.
                if (h.isSelected) {
                    ErrorReporter.getTopActivity()?.let { ctx ->
                        AppHelper.removeBlacklistUser(ctx, h.userId)
                        ToastUtils.show(R.string.text_succ_unblack)
                    }
                } else {
                    val defaultStyle = ConfirmDialog.DEFAULT_GRAVITY
                    // Otherwise a confirm dialog with agree and cancel labels is shown, and
                    // IndexedSupplier(16, h) is passed as its handler, carrying the host.
                    DialogUtils.showConfirm(
                        ResourceUtils.getString(R.string.pk_one_key_kick_tips, null),
                        null,
                        ResourceUtils.getString(R.string.tv_agree, null),
                        ResourceUtils.getString(R.string.tv_cancel, null),
                        IndexedSupplier(16, h),
                        50
                    )
                }
                // Runs in both branches straight away, without waiting for the confirm dialog to
                // be answered.
                h.dismiss()
            }
            else -> {
                val options = RoomStateManager.buildDefaultOptions()
                val selected = ResultDispatcher(16, host)
                // The top activity is cast without a check, so a null or non-Activity value throws
                // here before any dialog is built.
                val ctx = ResourceUtils.getTopActivity() as Activity
                OptionDialog(ctx).apply {
                    this.options = options
                    this.onSelected = ResultCallback(selected)
                }.also { PopupHelper.showPopupDefault(ctx, it, 12) }
                host.dismiss()
            }
        }
    }
}
