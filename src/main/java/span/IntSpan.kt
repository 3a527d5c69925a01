package span

/** The ints from [first] to [last], both included, counting by [step]. */
class IntSpan(first: Int, last: Int, step: Int) : IntStepSpan(first, last, step) {
    companion object {
        /** A span with no values. */
        @JvmField
        val EMPTY = IntSpan(1, 0, 1)
    }
}
