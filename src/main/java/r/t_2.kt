package r

/** Small helpers under the compiled names their callers use. */
@Suppress("ClassName")
object t_2 {
    /** The two values joined as text. */
    @JvmStatic
    fun e(first: Any?, second: Any?): String = "$first$second"

    /** The values 1 to count of an enum kept as plain ints (its values()). */
    @JvmStatic
    fun q(count: Int): IntArray = IntArray(count) { it + 1 }
}
