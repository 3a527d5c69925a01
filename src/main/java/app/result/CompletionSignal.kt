package app.result

import app.work.ForwardingListener
import java.util.concurrent.Executor

/** A task's outcome, set once: a result or an exception; listeners run on their executors when it is set. */
open class CompletionSignal {
    private var done = false
    var result: Any? = null
        private set
    var exception: Exception? = null
        private set
    private val listeners = ArrayList<Pair<Executor, ForwardingListener>>()

    @Synchronized
    fun isComplete(): Boolean = done

    fun succeed(value: Any?) = finish(value, null)

    fun fail(error: Exception) = finish(null, error)

    private fun finish(value: Any?, error: Exception?): Boolean {
        val waiting = synchronized(this) {
            if (done) return false
            done = true
            result = value
            exception = error
            ArrayList(listeners).also { listeners.clear() }
        }
        for ((executor, listener) in waiting) executor.execute { listener.onComplete(this) }
        return true
    }

    /** Runs [listener] on [executor] once the outcome is set (at once when it already is). */
    fun addListener(executor: Executor, listener: ForwardingListener): CompletionSignal {
        val now = synchronized(this) {
            if (!done) listeners.add(executor to listener)
            done
        }
        if (now) executor.execute { listener.onComplete(this) }
        return this
    }
}
