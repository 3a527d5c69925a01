package V

/** Builds a [f_2] map from pairs (arrayMapOf under its compiled name). */
@Suppress("ClassName")
object i_2 {
    @JvmStatic
    fun <K, V> b(vararg pairs: Pair<K, V>): f_2<K, V> {
        val map = f_2<K, V>(pairs.size)
        for ((key, value) in pairs) map[key] = value
        return map
    }
}
