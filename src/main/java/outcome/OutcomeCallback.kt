package outcome

/** Gets the result of an operation, or the error it failed with. */
interface OutcomeCallback<R, E : Throwable> {
    fun onResult(result: R)
    fun onError(e: E)
}
