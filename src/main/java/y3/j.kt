package y3

/**
 * A call made on a connected Play services client: [accept] gets the client and the completion
 * source that the call completes with its result or failure.
 */
fun interface j {
    fun accept(client: Any?, completion: Any?)
}
