package strings

/** Log text: a prefix followed by a number ("onCompletion pos=3"). */
object HashCombiner {
    @JvmStatic
    fun prefixed(value: Int, prefix: String): String = prefix + value
}
