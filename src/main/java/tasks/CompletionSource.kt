package tasks

import java.util.concurrent.CompletableFuture

/** Source of a task that is completed from the outside. */
class CompletionSource {
    @JvmField
    val task: CompletableFuture<Any?> = CompletableFuture()
}
