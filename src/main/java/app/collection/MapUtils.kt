package app.collection

import app.util.pair.Tuple2
import params.ParamMap

/** Builds parameter maps from name and value pairs (keys as text, in the order given). */
object MapUtils {
    @JvmStatic fun paramsOf(vararg pairs: Tuple2<*, *>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun paramsOf(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun mapOf(vararg pairs: Tuple2<*, *>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun mapOf(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun arrayMapOf(vararg pairs: Tuple2<*, *>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun arrayMapOf(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun paramMapOf(vararg pairs: Tuple2<*, *>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun paramMapOf(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun of(vararg pairs: Tuple2<*, *>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun of(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun mapOfPairs(vararg pairs: Tuple2<*, *>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun mapOfPairs(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun build(vararg pairs: Tuple2<*, *>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun build(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun toParamMap(vararg pairs: Tuple2<*, *>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun toParamMap(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun fromPairs(vararg pairs: Tuple2<*, *>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun fromPairs(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun toMap(vararg pairs: Tuple2<*, *>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun toMap(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun create(vararg pairs: Tuple2<*, *>): ParamMap<String, Any?> = ParamMap.of(*pairs)
    @JvmStatic fun create(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> = ParamMap.of(*pairs)
}
