package base

import app.task.RequestSigner

/** Request parameter helper of the room's seat requests. */
object ParamsHelper {
    /** Puts the signature of [params] and [common] into [target] under [key] (see [RequestSigner.sign]). */
    @JvmStatic
    fun fill(params: Map<*, *>?, common: Map<*, *>?, target: MutableMap<*, *>, key: String) =
        RequestSigner.sign(params, common, target, key)
}
