package app.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor

/** The app's shared executors: a bounded pool, a cached pool and one posting to the main thread. */
class ExecutorHolder {
    @JvmField
    var executor: ThreadPoolExecutor? = null

    @JvmField
    var service: ExecutorService? = null

    @JvmField
    var handlerExecutor: HandlerExecutor? = null

    companion object {
        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()

        @JvmField
        val CORE_POOL_SIZE = maxOf(2, minOf(CPU_COUNT - 1, 4))

        @JvmField
        val maxPoolSize = CPU_COUNT * 2 + 1
    }
}
