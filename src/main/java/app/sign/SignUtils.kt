package app.sign

import app.task.RequestSigner

/** Request signing under the name the gift panel requests use. */
object SignUtils {
    /** Signs [params] with the common parameters and writes the signature into [target] under [key]. */
    @JvmStatic
    fun putSign(params: Map<*, *>?, common: Map<*, *>?, target: MutableMap<*, *>, key: String) =
        RequestSigner.sign(params, common, target, key)
}
