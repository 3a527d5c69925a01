package futures

import java.util.concurrent.Executor

/** Chains of futures. */
object FutureUtil {
    /** The future of [function] applied, on [executor], to [input]'s value; a failure passes through. */
    @JvmStatic
    fun <I, O> transformAsync(input: ChainFuture<I>, function: (I) -> ChainFuture<O>, executor: Executor): ChainFuture<O> {
        val output = ChainFuture<O>()
        input.addListener(executor, Runnable {
            try {
                val next = function(input.get())
                next.addListener(executor, Runnable {
                    try {
                        output.complete(next.get())
                    } catch (e: Exception) {
                        output.fail(e.cause ?: e)
                    }
                })
            } catch (e: Exception) {
                output.fail(e.cause ?: e)
            }
        })
        return output
    }
}
