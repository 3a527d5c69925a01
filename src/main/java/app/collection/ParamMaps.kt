package app.collection

import app.util.pair.Tuple2
import params.ParamMap

/** Parameter maps from name and value pairs; the same maps MapUtils builds. */
object ParamMaps {
    @JvmStatic fun of(vararg pairs: Tuple2<*, *>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun of(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun createParams(vararg pairs: Tuple2<*, *>): ParamMap<String, Any?> = ParamMap.of(*pairs)
}
