package app.util.map

import app.collection.MapUtils
import params.ParamMap

/** Request parameters from name-value pairs. */
fun paramsOf(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> = MapUtils.paramsOf(*pairs)
