package schedule

import android.os.Handler
import android.os.Looper

/** Runs [refreshTask] on the main thread after a delay; a later request replaces a pending one. */
class RefreshScheduler(@JvmField val refreshTask: Runnable) {
    /** Posts and drops tasks on the main thread. */
    class MainPoster {
        private val handler = Handler(Looper.getMainLooper())

        fun remove(task: Runnable) = handler.removeCallbacks(task)

        fun postDelayed(task: Runnable, delayMillis: Long) = handler.postDelayed(task, delayMillis)
    }

    @JvmField
    val handler = MainPoster()
}
