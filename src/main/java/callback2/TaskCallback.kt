/*
 * Turns completion, result and error callbacks into resumptions of one `ResumableContinuation`. A
 * finished task resumes it with its result or a failure, or cancels it. The outcome callbacks
 * resume it only while it is still active.
 */
package callback2

import continuation.ResumableContinuation
import outcome.OutcomeCallback
import outcome.OutcomeResult
import outcomeerror.OutcomeException
import result.ResultFactory
import tasks.CompletionListener
import tasks.CompletionSignal

class TaskCallback(continuation: ResumableContinuation) : CompletionListener<Any?>, OutcomeCallback<OutcomeResult, OutcomeException> {
    @JvmField
    val continuation: ResumableContinuation = continuation

    /**
     * The exception is checked before the cancel flag, so a task that has both resumes with a
     * failure. `onComplete` does not check `isActive`, unlike the other two callbacks.
     */
    override fun onComplete(task: CompletionSignal<Any?>) {
        val exception = task.getException()
        if (exception == null) {
            if (task.canceled) {
                continuation.cancel(null)
                return
            }
            continuation.resumeWith(task.getResult())
            return
        }
        continuation.resumeWith(ResultFactory.failure(exception))
    }

    override fun onError(e: OutcomeException) {
        val continuation = this.continuation
        // This guard keeps a second outcome from resuming a continuation that has already
        // completed or been cancelled.
        if (continuation.isActive()) {
            continuation.resumeWith(ResultFactory.failure(e))
        }
    }

    override fun onResult(result: OutcomeResult) {
        val continuation = this.continuation
        if (continuation.isActive()) {
            continuation.resumeWith(result)
        }
    }
}
