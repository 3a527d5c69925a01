package app.common

import app.task.RequestSigner

/** Request parameter helpers. */
object ParamOps {
    /** Signs [params] with the common parameters into [target] under [key]. */
    @JvmStatic
    fun applyCommonParams(params: Map<*, *>?, common: Map<*, *>?, target: MutableMap<*, *>, key: String) =
        RequestSigner.sign(params, common, target, key)
}
