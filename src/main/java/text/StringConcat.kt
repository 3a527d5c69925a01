package text

/** String building helpers. */
object StringConcat {
    /** [a] followed by [b]. */
    @JvmStatic
    fun concat(a: String?, b: String?): String = a + b

    /** [first] [x] [middle] [y] [last], e.g. "toIndex (5) is greater than size (4)." */
    @JvmStatic
    fun interleave(x: Int, y: Int, first: String, middle: String, last: String): String = first + x + middle + y + last
}
