package futureutils

import listenable.ResultFuture
import java.util.concurrent.Executor

/** Helpers for camera futures. */
object FutureUtils {
    /** A future that completes with [future]'s value; completing the returned one does not touch [future]. */
    @JvmStatic
    fun wrap(future: ResultFuture): ResultFuture {
        val result = ResultFuture()
        future.delegate.addListener(Executor { it.run() }, Runnable {
            result.complete(runCatching { future.delegate.get() }.getOrNull())
        })
        return result
    }
}
