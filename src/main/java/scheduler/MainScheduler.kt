package scheduler

import android.os.Handler
import android.os.Looper

/** Runs work on the main (UI) thread, in the order it is handed over. */
class MainScheduler private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(work: Runnable) {
        handler.post(work)
    }

    companion object {
        private val instance by lazy { MainScheduler() }

        @JvmStatic
        fun get(): MainScheduler = instance
    }
}
