package app.context

import kotlin.coroutines.Continuation

/**
 * A waiting credential request that a provider's callback resumes: [canResume] is false once it was
 * resumed or cancelled, so a late or repeated answer resumes it no second time.
 */
interface CredentialContinuation<T> : Continuation<T> {
    fun canResume(): Boolean
}
