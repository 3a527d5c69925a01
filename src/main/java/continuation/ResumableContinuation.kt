package continuation

/** A suspended caller waiting for a result: resumed once, or cancelled. */
interface ResumableContinuation {
    fun isActive(): Boolean
    fun resumeWith(result: Any?)
    fun cancel(cause: Throwable?): Boolean
}
