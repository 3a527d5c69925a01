/*
 * Builds a new ExecutorHolder on each call and fills in its three executors: a thread pool with
 * bounded size, a cached thread pool and a handler executor for the main thread.
 */
package app.executor

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ExecutorHolderFactory : () -> ExecutorHolder {
    override fun invoke(): ExecutorHolder {
        return ExecutorHolder().apply {
            this.executor = ThreadPoolExecutor(
                    ExecutorHolder.CORE_POOL_SIZE, ExecutorHolder.maxPoolSize, 5, TimeUnit.SECONDS,
                    LinkedBlockingDeque(), Executors.defaultThreadFactory(), ExecutorRejectionHandler
            ).also {
                // Core threads also end after the five-second idle time, so an unused pool shrinks
                // to zero threads.
                it.allowCoreThreadTimeOut(true)
            }
            this.service = Executors.newCachedThreadPool(Executors.defaultThreadFactory())
            this.handlerExecutor = HandlerExecutor()
        }
    }
}
