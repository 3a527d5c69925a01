package A

/** Told of a new int value (an index or a state). */
@Suppress("ClassName")
fun interface l_2 {
    fun a(value: Int)
}
