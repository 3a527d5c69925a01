package futureutils

import listenable.ResultFuture
import java.util.concurrent.Executor

/** Helpers for camera futures. */
object FutureUtils {
    /** A future that completes with [future]'s value or failure; completing the returned one does not touch [future]. */
    @JvmStatic
    fun wrap(future: ResultFuture): ResultFuture {
        val result = ResultFuture()
        future.delegate.addListener(Executor { it.run() }, Runnable {
            runCatching { future.delegate.get() }.fold({ result.complete(it) }, { result.delegate.fail(it.cause ?: it) })
        })
        return result
    }
}
