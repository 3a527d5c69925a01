package app.params

import params.ParamMap

/** Empty parameter maps for requests, sized for the expected number of entries. */
object HashCombiner {
    /** A new empty parameter map with room for size entries (accessOrder is not used). */
    @JvmStatic
    fun create(size: Int, accessOrder: Boolean): ParamMap<String, Any?> = ParamMap(size)

}
