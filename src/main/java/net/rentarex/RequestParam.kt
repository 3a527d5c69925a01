package net.rentarex

/** The parameters of one request, in the order they were added: query fields of a GET, form or JSON fields of a POST. */
class RequestParam {
    @JvmField
    val fields: LinkedHashMap<String, Any?> = LinkedHashMap()

    /** Puts value under key (value first, as the callers pass it). */
    fun add(value: Any?, key: String): RequestParam {
        fields[key] = value
        return this
    }

    /** [add] under the compiled name its callers use. */
    fun a(value: Any?, key: String): RequestParam = add(value, key)

    /** Puts every entry of map. */
    fun addAll(map: Map<*, *>): RequestParam {
        map.forEach { (k, v) -> if (k != null) fields[k.toString()] = v }
        return this
    }

    override fun toString(): String = fields.toString()
}
