package app.celebrate

import app.anniversary2.CelebrateRewardDialog
import app.binding.CelebrateRewardBinding
import app.timer.CountdownListener
import app.util.ResourceUtils
import com.nw.nawa.voice.R

/**
 * The countdown of the anniversary reward dialog (kind 3, from ResponseCallback): each tick shows
 * the seconds left on the close text, and the end closes the dialog.
 */
class CelebrateTickAction(
    @JvmField val kind: Int,
    @JvmField val binding: CelebrateRewardBinding,
    @JvmField val dialog: CelebrateRewardDialog
) : CountdownListener {

    override fun onTick(remaining: Long) {
        val seconds = if (remaining > 0) (remaining + 999) / 1000 else 0
        binding.tvTimes.text = ResourceUtils.getString(R.string.anniversary_reward_close_countdown, "${seconds}s")
    }

    override fun onFinish() {
        dialog.dismiss()
    }
}
