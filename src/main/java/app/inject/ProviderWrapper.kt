package app.inject

/** Gives the instance it provides each time it is asked. */
fun interface ProviderWrapper {
    fun get(): Any?
}
