package app.session2

import kotlin.coroutines.Continuation

/**
 * The owner of a suspending call that [SuspendContinuation] resumes: [execute] runs the call on
 * with the continuation and gives its result, or the suspension marker.
 */
interface AttentionCallback {
    fun execute(continuation: Continuation<*>): Any?
}
