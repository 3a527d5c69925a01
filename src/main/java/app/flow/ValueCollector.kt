package app.flow

/** Takes the values a flow emits, one at a time. */
fun interface ValueCollector {
    suspend fun emit(value: Any?)
}
