package concurrent

import java.util.concurrent.Executor
import java.util.concurrent.Future

/** A future that can run listeners once it completes. */
interface ListenableFuture<V> : Future<V> {
    fun addListener(listener: Runnable, executor: Executor)
}
