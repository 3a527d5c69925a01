package tasks

import java.util.concurrent.Executor

/** A listener queued on a task, with the executor it is told on. */
class CompleteListenerEntry(@JvmField val executor: Executor, @JvmField val listener: TaskCompleteListener) {
    /** Tells the listener on its executor that [task] ended. */
    fun dispatch(task: TaskResult) {
        executor.execute { listener.onComplete(task) }
    }
}
