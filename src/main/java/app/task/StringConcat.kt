package app.task

/** Joins texts for messages. */
object StringConcat {
    @JvmStatic
    fun append(start: String, end: String): String = start + end

    /** [before] + [middle] + [after], as a builder. */
    @JvmStatic
    fun surround(before: String, middle: String, after: String): StringBuilder =
        StringBuilder(before).append(middle).append(after)
}
