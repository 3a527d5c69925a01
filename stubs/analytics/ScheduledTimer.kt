// Stand-in for Firebase measurement internals (not available here): a delayed action on a handler
// that can be cancelled.
package analytics

import android.os.Handler
import android.os.Looper

class ScheduledTimer(private val action: Runnable) {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(delayMillis: Long) {
        cancel()
        handler.postDelayed(action, delayMillis)
    }

    fun cancel() {
        handler.removeCallbacks(action)
    }
}
