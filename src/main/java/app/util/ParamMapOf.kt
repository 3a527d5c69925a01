package app.util

import app.collection.MapUtils
import params.ParamMap

/** A request parameter map of the given pairs. */
fun paramMapOf(vararg pairs: Pair<String, Any?>): ParamMap<String, Any?> = MapUtils.paramsOf(*pairs)
