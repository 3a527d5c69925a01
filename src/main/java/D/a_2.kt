package D

/** Turns a value into a later result (the next step of a chain of futures). */
@Suppress("ClassName")
fun interface a_2 {
    fun apply(input: Any?): H4.b_2
}
