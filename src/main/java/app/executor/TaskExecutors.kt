package app.executor

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Executors of the startup tasks: [ioExecutor] and [cpuExecutor] for work off the main thread,
 * [executor] for work posted to the main thread.
 */
class TaskExecutors {
    @JvmField
    val executor: Executor = HandlerExecutor()

    @JvmField
    val cpuExecutor: ExecutorService = ThreadPoolExecutor(
        CORE_POOL_SIZE, CORE_POOL_SIZE, 5, TimeUnit.SECONDS, LinkedBlockingQueue()
    ).also { it.allowCoreThreadTimeOut(true) }

    @JvmField
    val ioExecutor: ExecutorService = java.util.concurrent.Executors.newCachedThreadPool()

    companion object {
        private val CORE_POOL_SIZE = max(2, minOf(Runtime.getRuntime().availableProcessors() - 1, 5))

        @JvmField
        val instance: Lazy<TaskExecutors> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskExecutors() }
    }
}
