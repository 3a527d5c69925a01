package loader

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Work run once on a background thread, whose result is handed to [onResult] on the main thread
 * ([postResult]); [cancelled] stops delivery, [invoked] records that the work started.
 */
abstract class BackgroundTask(@JvmField val work: Work) {
    @JvmField
    val cancelled = AtomicBoolean(false)

    @JvmField
    val invoked = AtomicBoolean(false)

    private val posted = AtomicBoolean(false)

    /** The work itself. */
    fun interface Work {
        fun execute(): Any?
    }

    /** Hands [result] to the main thread once; a cancelled task's result goes to [onCancelled]. */
    fun postResult(result: Any?) {
        if (!posted.compareAndSet(false, true)) return
        Handler(Looper.getMainLooper()).post {
            if (cancelled.get()) onCancelled(result) else onResult(result)
        }
    }

    abstract fun onResult(result: Any?)

    open fun onCancelled(result: Any?) {}
}
