package app.request

import app.task.RequestSigner

/** Request helpers: signing a request's parameters together with the common ones. */
object RequestHelper {

    /** Puts the signature of [params] and [common] into [target] under [key] (see [RequestSigner.sign]). */
    @JvmStatic
    fun mergeParams(params: Map<*, *>?, common: Map<*, *>?, target: MutableMap<*, *>, key: String) =
        RequestSigner.sign(params, common, target, key)

    @JvmStatic
    fun putSignedParams(params: Map<*, *>?, common: Map<*, *>?, target: MutableMap<*, *>, key: String) =
        RequestSigner.sign(params, common, target, key)

    @JvmStatic
    fun sign(params: Map<*, *>?, common: Map<*, *>?, target: MutableMap<*, *>, key: String) =
        RequestSigner.sign(params, common, target, key)

    @JvmStatic
    fun addSign(params: Map<*, *>?, common: Map<*, *>?, target: MutableMap<*, *>, key: String) =
        RequestSigner.sign(params, common, target, key)
}
