package ui.banner

import java.util.concurrent.CompletableFuture

/** Completes a pending future once: with a value through [set] or with a failure through [setException]. */
open class ZoomCallback(@JvmField val future: CompletableFuture<Any?> = CompletableFuture()) {
    fun set(value: Any?): Boolean = future.complete(value)

    fun setException(error: Throwable): Boolean = future.completeExceptionally(error)
}
