package y2

import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** Futures made from a resolver ([X.j]): the resolver gets the completer of the future handed back. */
@Suppress("ClassName")
object j {
    @JvmStatic
    fun d(resolver: X.j): H4.b_2 {
        val completer = X.i_2()
        try {
            resolver.b(completer)
        } catch (e: Exception) {
            completer.c(e)
        }
        return CompleterFuture(completer)
    }

    /** [future] (a library's) seen as [H4.b_2]: done with its value, its failure or its cancel. */
    @JvmStatic
    fun d(future: com.google.common.util.concurrent.ListenableFuture<*>): H4.b_2 = d(X.j { c(future, it); future })

    /** Ends [completer] as [future] ends: with its value, its failure or a cancel. */
    @JvmStatic
    fun c(future: com.google.common.util.concurrent.ListenableFuture<*>, completer: X.i_2) = future.addListener({
        try { completer.a(future.get()) } catch (e: java.util.concurrent.ExecutionException) { completer.c(e.cause ?: e) } catch (e: java.util.concurrent.CancellationException) { completer.b() }
    }, Runnable::run)

    private class CompleterFuture(private val completer: X.i_2) : H4.b_2 {
        override fun addListener(listener: Runnable, executor: Executor) {
            completer.future.whenComplete { _, _ -> executor.execute(listener) }
        }

        override fun cancel(mayInterruptIfRunning: Boolean) = completer.b()

        override fun isCancelled() = completer.future.isCancelled

        override fun isDone() = completer.future.isDone

        override fun get(): Any? = completer.future.get()

        override fun get(timeout: Long, unit: TimeUnit): Any? = completer.future.get(timeout, unit)
    }
}
