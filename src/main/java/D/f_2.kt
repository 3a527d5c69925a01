package D

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Waits for [source] on [executor] and hands its value to the completer; when [timeoutMs] passes
 * first, the completer fails with a TimeoutException. [kind] 0 is the only kind.
 */
@Suppress("ClassName")
class f_2(
    private val source: X.l_2,
    private val executor: Executor,
    private val timeoutMs: Long,
    private val kind: Int
) : X.j {
    override fun b(completer: X.i_2): Any {
        val timeout = scheduler.schedule({ completer.c(TimeoutException("no result in $timeoutMs ms")) }, timeoutMs, TimeUnit.MILLISECONDS)
        source.addListener({
            timeout.cancel(false)
            try {
                completer.a(source.get())
            } catch (e: Exception) {
                completer.c(e)
            }
        }, executor)
        return "waitForResult"
    }

    private companion object {
        val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
            Thread(r, "result-timeout").apply { isDaemon = true }
        }
    }
}
