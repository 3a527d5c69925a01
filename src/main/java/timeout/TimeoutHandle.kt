package timeout

import android.os.Handler
import app.tasks.CancellableCallback
import app.tasks.TaskRunnable

/** A timeout posted on [handler]; [cancel] (TaskRunnable 0) takes the callback back unless it ran. */
class TimeoutHandle(@JvmField val handler: Handler, action: Runnable, delayMillis: Long) {
    @JvmField
    val callback = CancellableCallback(action)

    init {
        handler.postDelayed(callback, delayMillis)
    }

    fun cancel() {
        TaskRunnable(0, this).run()
    }
}
