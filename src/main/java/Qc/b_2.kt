package Qc

/** Takes each value it is handed (a result or an error), under its compiled name. */
fun interface b_2<T> {
    fun accept(value: T)
}
