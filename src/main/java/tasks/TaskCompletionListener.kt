package tasks

import app.tasks.TaskRunnable
import java.util.concurrent.Executor

/**
 * A listener of a task. As a continuation (TaskRunnable 23), [context] holds the work to run and
 * [target] the task that gets its outcome; as a queued listener (TaskRunnable 24), [context] is the
 * executor (and lock) and [target] the callback told when the task was cancelled.
 */
class TaskCompletionListener(@JvmField val context: Any, @JvmField val target: Any?) : CompletionCallback {

    fun onSuccess(value: Any?) {
        (target as TaskResult).setResult(value)
    }

    fun onFailure(e: Exception) {
        (target as TaskResult).setFailure(e)
    }

    override fun notifyCompletion() {
        (target as TaskResult).cancel()
    }

    /** Runs the queued listener on its executor. */
    fun dispatch() {
        (context as Executor).execute(TaskRunnable(24, this))
    }

}
