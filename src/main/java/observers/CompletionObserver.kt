package observers

/** Told when a piece of work completed. */
fun interface CompletionObserver {
    fun onComplete()
}
