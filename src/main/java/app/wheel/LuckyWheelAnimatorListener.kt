/*
 * Drives the lucky-wheel dialog through one spin. At the start, the wheel is marked spinning, the
 * centre button is hidden, the background switches to its disabled image and the dialog's
 * countdown is cancelled. At the end, the member at index is shown in a LuckyWheelOutDialog whose
 * ActionTask gets the dialog, the member count and the binding, and join info is refreshed. The
 * casts throw unless the wheel's listener is a MemberClickListener holding a
 * LuckyWheelDialogBinding and a LuckyWheelDialog.
 */
package app.wheel

import android.animation.Animator
import android.view.View
import app.binding.LuckyWheelDialogBinding
import app.luckywheel.LuckyWheelDialog
import app.luckywheel.LuckyWheelOutDialog
import app.report.ErrorReporter
import app.event.dispatch.PopupHelper
import app.room.level.ActionTask
import app.listener.MemberClickListener
import com.nw.nawa.voice.R
import com.nw.nawa.voice.weight.lucky_wheel.LuckyWheelView

class LuckyWheelAnimatorListener(
    private val wheelView: LuckyWheelView,
    private val index: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        wheelView.spinning = true

        // 禁用点击
        wheelView.listener?.let {
            val mHandler = it as MemberClickListener
            val binding = mHandler.binding as LuckyWheelDialogBinding
            binding.ivCenterBtn.visibility = View.GONE
            binding.ivWheelBg.setImageResource(R.drawable.lucky_wheel_bg_diabled)

            (mHandler.dialog as LuckyWheelDialog).cancelCountDown()
        }
    }

    override fun onAnimationEnd(animator: Animator) {

        val members = wheelView.members
        // Recorded before the listener check, so it is set even when the wheel has no listener.
        wheelView.lastRemoveMemberIndex = index

        wheelView.listener?.let {
            // getOrNull keeps an out-of-range index from throwing; the out dialog then gets null
            // text and image.
            val removed = members.getOrNull(index)
            val memberTotal = members.size;
            val handler = it as MemberClickListener;
            val wheelDialog = handler.dialog as LuckyWheelDialog

            var luckyWheelOutDialog: LuckyWheelOutDialog? = null
            val displayText: String? = removed?.nick
            val imageUrl: String? = removed?.avatar
            val callback = ActionTask(wheelDialog, memberTotal, handler.binding as LuckyWheelDialogBinding)

            val activity = ErrorReporter.getTopActivity()
            if (activity != null) {
                luckyWheelOutDialog = LuckyWheelOutDialog(activity)
                luckyWheelOutDialog.displayText = displayText
                luckyWheelOutDialog.imageUrl = imageUrl
                luckyWheelOutDialog.callback = callback
                PopupHelper.showPopupCenterInside(activity,  luckyWheelOutDialog, false, false)
            }
            // Assigned even without a top activity, in which case countDownTimer becomes null.
            wheelDialog.countDownTimer = luckyWheelOutDialog
            wheelDialog.refreshJoinInfo()
        }
        wheelView.spinning = false
    }

    override fun onAnimationCancel(animator: Animator) {
        wheelView.spinning = false
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
