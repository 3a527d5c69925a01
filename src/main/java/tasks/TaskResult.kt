package tasks

import java.util.concurrent.Executor

/** The outcome of a piece of work: a result, a failure or a cancel, told once to its listeners. */
class TaskResult {
    private val lock = Any()

    @Volatile
    var isComplete = false
        private set

    @Volatile
    var isCanceled = false
        private set

    var result: Any? = null
        private set

    var failure: Exception? = null
        private set

    @JvmField
    val listenerQueue = ListenerQueue()

    /** Listeners waiting for the task to end; each is told once. */
    class ListenerQueue {
        private val pending = ArrayList<(TaskResult) -> Unit>()

        /** Queues a listener that is told when the task was cancelled. */
        fun enqueue(listener: TaskCompletionListener) = add { if (it.isCanceled) listener.dispatch() }

        fun add(call: (TaskResult) -> Unit) {
            synchronized(pending) { pending.add(call) }
        }

        fun flush(task: TaskResult) {
            val calls = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
            for (call in calls) call(task)
        }
    }

    fun setResult(value: Any?) = complete { result = value }

    fun setFailure(e: Exception) = complete { failure = e }

    fun cancel() = complete { isCanceled = true }

    private fun complete(set: () -> Unit): Boolean {
        synchronized(lock) {
            if (isComplete) return false
            set()
            isComplete = true
        }
        notifyListeners()
        return true
    }

    fun addSuccessListener(executor: Executor, listener: TaskCompletionListener): TaskResult {
        listenerQueue.add { task ->
            if (!task.isCanceled && task.failure == null) executor.execute { listener.onSuccess(task.result) }
        }
        notifyListeners()
        return this
    }

    fun addFailureListener(executor: Executor, listener: TaskCompletionListener): TaskResult {
        listenerQueue.add { task ->
            val failure = task.failure
            if (failure != null) executor.execute { listener.onFailure(failure) }
        }
        notifyListeners()
        return this
    }

    /** Tells the queued listeners, once the task has ended. */
    fun notifyListeners() {
        if (isComplete) listenerQueue.flush(this)
    }
}
