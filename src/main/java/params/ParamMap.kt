package params

import app.util.pair.Tuple2

/** A hash map, such as the named parameters of a request; keeps the order values were put in. */
open class ParamMap<K, V>(initialCapacity: Int) : LinkedHashMap<K, V>(maxOf(initialCapacity, 0)) {
    constructor() : this(0)

    companion object {
        /** A parameter map of the given name and value pairs. */
        @JvmStatic
        fun of(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> {
            val map = ParamMap<String, Any?>(pairs.size)
            for ((key, value) in pairs) map[key] = value
            return map
        }

        /** A parameter map of the given name and value pairs (keys as text). */
        @JvmStatic
        fun of(vararg pairs: Tuple2<*, *>): ParamMap<String, Any?> {
            val map = ParamMap<String, Any?>(pairs.size)
            for (pair in pairs) map[pair.first.toString()] = pair.second
            return map
        }
    }
}
