package functions

/** Takes each value it is handed (a result, an event or an error). */
interface ValueConsumer {
    fun accept(value: Any?)
}
