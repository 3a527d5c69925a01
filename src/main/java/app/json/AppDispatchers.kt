package app.json

import android.os.Handler
import android.os.Looper
import app.util.pair.SafeLazy
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's shared threads: a pool for background work (execute, dispatch, post, launch,
 * runInBackground are one call) and the main-thread handler.
 */
object AppDispatchers {

    private val counter = AtomicInteger()

    @JvmStatic
    val io: ExecutorService = Executors.newCachedThreadPool(ThreadFactory { r ->
        Thread(r, "app-io-" + counter.incrementAndGet()).apply { isDaemon = true }
    })

    /** The main thread's handler, made on first use; the other names are the same value. */
    @JvmField
    val mainHandler: SafeLazy<Handler> = SafeLazy { Handler(Looper.getMainLooper()) }

    @JvmField val mainLazy: SafeLazy<Handler> = mainHandler
    @JvmField val lazyValue: SafeLazy<Handler> = mainHandler
    @JvmField val mainDispatcher: SafeLazy<Handler> = mainHandler

    /** Handler of the main thread. */
    @JvmStatic
    val main: Handler get() = mainHandler.value

    /** Runs task on a background thread. */
    @JvmStatic
    fun execute(task: Runnable) {
        io.execute(task)
    }

    /** The same for work written as a function (its result is dropped). */
    @JvmStatic
    fun execute(task: () -> Any?) = execute(Runnable { task() })

    /** A SwitchAction is both a Runnable and a function; it runs as the Runnable. */
    @JvmStatic
    fun execute(task: app.dispatch.SwitchAction) = execute(task as Runnable)

}
