package app.api

/** A call made on a bound service [client] that completes [source] with its answer. */
fun interface ApiCall<C, S> {
    fun accept(client: C, source: S)
}
