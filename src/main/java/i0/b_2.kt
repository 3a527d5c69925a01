package i0

/** Told a new int value ([g]). */
@Suppress("ClassName")
fun interface b_2 {
    fun g(value: Int)
}
