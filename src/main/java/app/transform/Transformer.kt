package app.transform

/** Turns each value of a flow into the value passed on. */
fun interface Transformer {
    suspend fun transform(value: Any?): Any?
}
