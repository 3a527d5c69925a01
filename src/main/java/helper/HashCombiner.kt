package helper

import params.ParamMap

/** Small outlined helpers of the request and log code. */
object HashCombiner {
    /** [prefix] followed by [value]: concat(3, "size=") is "size=3". */
    @JvmStatic
    fun concat(value: Any?, prefix: String): String = prefix + value

    /** A fresh request parameter map. */
    @JvmStatic
    fun newMap(size: Int, accessOrder: Boolean): ParamMap<String, Any?> = app.params.HashCombiner.create(size, accessOrder)
}
