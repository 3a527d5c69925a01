package callback

/** Told that a request failed; [error] is the failure, or null when none is handed on. */
fun interface ErrorCallback {
    fun handleError(error: Throwable?)
}
