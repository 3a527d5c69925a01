package app.work

import app.result.CompletionSignal
import app.result.TaskResultHandler

/**
 * Hands a finished task's outcome on to [target]'s signal. [mode] 2: the result or the exception
 * is passed on as it is.
 */
class ForwardingListener(@JvmField val target: TaskResultHandler, @JvmField val mode: Int) {
    fun onComplete(task: CompletionSignal) {
        val error = task.exception
        if (error != null) target.signal.fail(error) else target.signal.succeed(task.result)
    }
}
