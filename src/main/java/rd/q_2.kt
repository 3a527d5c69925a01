package rd

/** The no-result value, under its compiled name: [a] is Unit. */
object q_2 {
    @JvmField
    val a: Unit = Unit
}
