package m5

/** Hands out a value on demand ([get]), under its compiled name. */
@Suppress("ClassName")
fun interface b_2 {
    fun get(): Any?
}
