package app.rx

/** Takes each value of type [T] it is handed (a result, an event or an error). */
fun interface ValueConsumer<T> {
    fun accept(value: T)
}
