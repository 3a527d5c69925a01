package timer

import android.view.View

/**
 * Ends a shown banner after a delay: start posts the end on the banner's view, cancel drops a
 * pending end, and isRunning tells whether one is pending. One end at most is pending.
 */
class BannerTimer {
    private var pending: Runnable? = null
    private var host: View? = null

    fun start(view: View, delayMillis: Long, onEnd: () -> Unit) {
        cancel()
        val end = Runnable {
            // Cleared before onEnd, so that onEnd can start the next banner.
            pending = null
            host = null
            onEnd()
        }
        pending = end
        host = view
        view.postDelayed(end, delayMillis)
    }

    fun cancel() {
        val end = pending
        if (end != null) host?.removeCallbacks(end)
        pending = null
        host = null
    }

    fun isRunning(): Boolean = pending != null
}
