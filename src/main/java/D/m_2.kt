package D

import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** A result that is done at once: kind 1 failed with [value] (a Throwable), any other kind holds [value]. */
@Suppress("ClassName")
class m_2(private val kind: Int, private val value: Any?) : H4.b_2 {
    override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)

    override fun cancel(mayInterruptIfRunning: Boolean) = false

    override fun isCancelled() = false

    override fun isDone() = true

    override fun get(): Any? = if (kind == 1) throw ExecutionException(value as Throwable) else value

    override fun get(timeout: Long, unit: TimeUnit): Any? = get()

    companion object {
        /** Done with null. */
        @JvmField
        val c = m_2(0, null)
    }
}
