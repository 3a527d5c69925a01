package app.params

import params.ParamMap

/** Makes empty request parameter maps. */
object ParamsFactory {
    /** An empty parameter map with room for [capacity] entries; [flags] is unused. */
    @JvmStatic
    fun create(capacity: Int, flags: Boolean): ParamMap<String, Any?> = ParamMap(capacity)
}
