/*
 * Dispatches clicks on a user card by a per-instance action code, turning each click into an
 * event-bus post, a clipboard copy, a follow toggle or a new popup built from the host's userId.
 * Code 0 and every unmatched code post the same open-profile event, so out-of-range codes fall
 * back to opening the profile. Codes 3 and 8 resolve the top activity and show a report or medal
 * dialog through PopupHelper. Codes 6 and 7 post a dismiss-all event before their own action, so
 * open dialogs close first.
 */
package app.dialog

import app.util.ResourceUtils
import app.util.ToastUtils
import uiutil.UiUtils
import app.event.dispatch.PopupHelper
import app.animation.QueuedDialogLauncher
import app.medal2.MedalSpaceDialog
import app.room.userlist.FollowToggleAction
import android.app.Activity
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.global.EventDismissAllDialog
import com.nw.nawa.voice.global.EventGo2Chat
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.global.EventShowAiTe

/**
 * 用户资料卡中各按钮的点击处理
 */
class ProfileActionListener(private val host: UserCardDialog, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                LiveEventBus.get(EventOpenUserProfile::class.java)
                    .post(EventOpenUserProfile(host.userId))
            }
            1 -> {
                ResourceUtils.copyText(host.nickname)
                ToastUtils.show(R.string.copy_success)
            }
            2 -> {
                host.dismiss()
            }
            3 -> {
                // Read into a local before apply, because inside apply the name userId would
                // resolve to the new dialog's own property rather than the host's.
                val targetId = host.userId
                val ctx = ResourceUtils.getTopActivity() as Activity
                UserReportDialog(ctx).apply {
                    // The report dialog always opens with an empty reason.
                    reportReason = ""
                    userId = targetId
                }.also { PopupHelper.showPopupDefault(ctx, it, 12) }
            }
            4 -> {
                val h = host
                val isFollowed = h.isFollowed
                // The current follow state picks the mode: 1 when not followed, 2 when followed.
                // FollowToggleAction gets the inverted state, so isFollowed false yields mode 1
                // and a new state of true.
                UiUtils.likeUser(
                    h,
                    h.userId,
                    if (!isFollowed) 1 else 2,
                    FollowToggleAction(h, !isFollowed, 2)
                )
            }
            5 -> {
                LiveEventBus.get(EventGo2Chat::class.java)
                    .post(EventGo2Chat(host.userId))
            }
            6 -> {
                val h = host
                // Only a non-empty avatarUrl triggers anything; dismiss-all is posted before the
                // show event so existing dialogs close first.
                if (h.avatarUrl.length != 0) {
                    LiveEventBus.get(EventDismissAllDialog::class.java)
                        .post(EventDismissAllDialog())
                    LiveEventBus.get(EventShowAiTe::class.java)
                        .post(EventShowAiTe(h.avatarUrl))
                }
            }
            7 -> {
                LiveEventBus.get(EventDismissAllDialog::class.java)
                    .post(EventDismissAllDialog())
                // Launched only after the dismiss-all post, with the host and its userId.
                QueuedDialogLauncher.show(host, host.userId, 4)
            }
            8 -> {
                // Copied to a local for the same reason as in code 3: inside apply, targetUid
                // belongs to the new dialog.
                val targetId = host.userId
                val ctx = ResourceUtils.getTopActivity() as Activity
                MedalSpaceDialog(ctx).apply { targetUid = targetId }
                    .also {
                        // Shown with three false flags and 60, unlike the report dialog, which
                        // goes through showPopupDefault with 12.
                        PopupHelper.showPopupWithOptions(ctx, it, false, false, false, 60)
                    }
            }
            else -> {
                LiveEventBus.get(EventOpenUserProfile::class.java)
                    .post(EventOpenUserProfile(host.userId))
            }
        }
    }
}
