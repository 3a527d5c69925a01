package synchronization

/** Turns each input into the value passed on. */
fun interface ConfigListener {
    fun transform(input: Any?): Any?
}
