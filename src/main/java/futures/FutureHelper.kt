package futures

import concurrent.FutureResult
import java.util.concurrent.TimeUnit

/** Futures that are complete when made. */
object FutureHelper {
    @JvmStatic
    fun <T> completed(value: T): FutureResult<T> = object : FutureResult<T> {
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = true
        override fun get(): T = value
        override fun get(timeout: Long, unit: TimeUnit): T = value
    }
}
