package app.misc

/** Supplies a value when asked. */
fun interface ValueSupplier {
    fun get(): Any?
}
