package app.format

/** Count labels of the gift and prize lists. */
object CountFormatter {
    /** The count behind its sign, as a left-to-right layout reads it: formatCount(3, "x") is "x3". */
    @JvmStatic
    fun formatCount(count: Any?, sign: String): String = "$sign$count"
}
