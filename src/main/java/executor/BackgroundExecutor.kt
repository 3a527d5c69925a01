package executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs work off the main thread, on a shared pool of background threads. */
object BackgroundExecutor {
    private val pool: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "background").apply { isDaemon = true }
    }

    @JvmStatic fun execute(task: Runnable) = pool.execute(task)
}
