package app.like.ui

import app.adapter.BaseBindingAdapter
import app.timer.CountdownTimer
import com.nw.nawa.voice.R

/** The like rank: the top users by likes, with the time left in the round ([countdown]). */
class LikeRankFragment : ListPageFragment() {
    /** The countdown to the end of the round; null when none runs. */
    var countdown: CountdownTimer? = null

    override fun titleRes(): Int = R.string.s2_like_rank

    /** The rows of the rank below the top three. */
    fun rankAdapter(): BaseBindingAdapter = adapter

    override fun onDestroyView() {
        countdown?.stop()
        countdown = null
        super.onDestroyView()
    }
}
