package observer

/** Is told of an error a stream ends with. */
interface ErrorObserver {
    fun onError(error: Throwable)
}
