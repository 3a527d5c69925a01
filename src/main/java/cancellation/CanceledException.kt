package cancellation

/** Thrown by background work that stops because it was cancelled. */
class CanceledException(message: String? = null) : RuntimeException(message)
