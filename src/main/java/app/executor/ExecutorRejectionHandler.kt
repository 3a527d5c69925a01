package app.executor

import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/** Runs a task the pool refused on a backup thread, unless the pool is shut down. */
object ExecutorRejectionHandler : RejectedExecutionHandler {
    private val backup by lazy { Executors.newSingleThreadExecutor() }

    override fun rejectedExecution(r: Runnable, executor: ThreadPoolExecutor) {
        if (!executor.isShutdown) backup.execute(r)
    }
}
