package collection

import androidx.collection.ArrayMap

/** Builds small maps. */
object ArrayMaps {
    @JvmStatic
    fun <K, V> arrayMapOf(vararg pairs: Pair<K, V>): ArrayMap<K, V> {
        val map = ArrayMap<K, V>(pairs.size)
        for ((key, value) in pairs) map[key] = value
        return map
    }
}
