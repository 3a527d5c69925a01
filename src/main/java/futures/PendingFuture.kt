package futures

import java.util.concurrent.CompletableFuture

/** A result that arrives later; TaskRunnable 4 cancels it (for instance when its time is up). */
class PendingFuture : CompletableFuture<Any?>()
