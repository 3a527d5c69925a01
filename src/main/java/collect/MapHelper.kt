package collect

/** Map helpers with the value before the map, as the callers pass them. */
object MapHelper {
    @JvmStatic
    fun <K, V> put(key: K, value: V, map: MutableMap<K, V>): V? = map.put(key, value)
}
