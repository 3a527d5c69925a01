package app.stream

/** A running subscription to a stream: [cancel] stops it. */
fun interface Subscription {
    fun cancel()
}
