package countdown

/**
 * A view that shows a running countdown: the ticks write into its binding's countdown text, and
 * the end is handed to onCountdownFinish (com.netease.yunxin.artemis.ArtemisTask.b_2 drives it).
 */
interface CountdownPanel {
    val binding: Any?

    fun onCountdownFinish()
}
