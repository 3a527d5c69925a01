package X

import java.util.concurrent.CompletableFuture

/** Completes the future it was handed with: a value ([a]), a failure ([c]) or a cancel ([b]). */
@Suppress("ClassName")
class i_2 {
    @JvmField
    val future = CompletableFuture<Any?>()

    fun a(value: Any?): Boolean = future.complete(value)

    fun c(error: Throwable): Boolean = future.completeExceptionally(error)

    fun b(): Boolean = future.cancel(false)
}
