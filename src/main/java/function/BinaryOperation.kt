package function

/** A two-argument step a collector runs for each value. */
fun interface BinaryOperation {
    fun apply(value: Any?, continuation: Any?): Any?
}
