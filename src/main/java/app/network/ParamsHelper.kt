package app.network

import app.task.RequestSigner

/** Request parameter helpers. */
object ParamsHelper {
    /** Puts the signature of [params] and [common] into [target] under [key] (see [RequestSigner.sign]). */
    @JvmStatic
    fun mergeParams(params: Map<*, *>?, common: Map<*, *>?, target: MutableMap<*, *>, key: String) =
        RequestSigner.sign(params, common, target, key)
}
