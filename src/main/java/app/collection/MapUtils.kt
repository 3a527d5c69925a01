package app.collection

import app.util.pair.Tuple2
import params.ParamMap

/** Builds parameter maps from name and value pairs (keys as text, in the order given). */
object MapUtils {
    @JvmStatic fun paramsOf(vararg pairs: Tuple2<*, *>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun paramsOf(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> = ParamMap.of(*pairs)
}
