package app.anniversary

import app.anniversary2.AnniversaryRewardDialog
import app.binding.RewardDialogBinding
import app.timer.CountdownListener
import app.util.ResourceUtils
import com.nw.nawa.voice.R

/**
 * The countdown of the first-anniversary reward dialog (kind 6, from ResponseCallback): each tick
 * shows the seconds left on the action text, and the end closes the dialog.
 */
class AnniversaryTickAction(
    @JvmField val kind: Int,
    @JvmField val binding: RewardDialogBinding,
    @JvmField val dialog: AnniversaryRewardDialog
) : CountdownListener {

    override fun onTick(remaining: Long) {
        val seconds = if (remaining > 0) (remaining + 999) / 1000 else 0
        binding.actionText.text = ResourceUtils.getString(R.string.receive_time, "${seconds}s")
    }

    override fun onFinish() {
        dialog.dismiss()
    }
}
