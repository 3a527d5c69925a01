// Stand-in for Firebase Crashlytics internals (not available here): the crash report worker. It
// runs submitted work one at a time on its own thread; each submit gives the task of its result.
package crash

import tasks.CompletionSignal
import java.util.concurrent.Callable
import java.util.concurrent.Executors

class CrashReportController {
    /** The single crash report thread. */
    class Worker {
        private val executor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "Crashlytics Exception Handler").also { it.isDaemon = true }
        }

        fun submitTask(work: Callable<*>): CompletionSignal<Any?> {
            val task = CompletionSignal<Any?>()
            executor.execute {
                try {
                    task.trySetResult(work.call())
                } catch (e: Exception) {
                    task.trySetException(e)
                }
            }
            return task
        }
    }

    @JvmField val worker = Worker()

    /** The fatal crashes written, newest last ("time thread: error"). */
    @JvmField val reports = ArrayList<String>()
}
