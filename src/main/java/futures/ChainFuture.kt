package futures

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** A value that arrives later; listeners run on their executor once it is there (or failed). */
class ChainFuture<T> {
    private val inner = CompletableFuture<T>()

    fun complete(value: T) = inner.complete(value)

    fun fail(error: Throwable) = inner.completeExceptionally(error)

    val isDone: Boolean get() = inner.isDone

    /** The value; throws the failure (wrapped in ExecutionException) if it failed. */
    fun get(): T = inner.get()

    fun addListener(executor: Executor, listener: Runnable) {
        inner.whenComplete { _, _ -> executor.execute(listener) }
    }
}
