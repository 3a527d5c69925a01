package D

/** Futures that are done at once. */
@Suppress("ClassName")
object k {
    /** Done with [value]. */
    @JvmStatic
    fun c(value: Any?): m_2 = m_2(0, value)
}
