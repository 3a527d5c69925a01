package future

/** Completes a pending result once: with a value, or with an error. */
interface ResultCompleter {
    fun onResult(value: Any?)
    fun onError(error: Throwable)
}
