package httpext

import app.task.RequestSigner

/** Request helpers. */
object HttpExt {
    /** Signs [params] with the common parameters into [target] under [key]. */
    @JvmStatic
    fun putSign(params: Map<*, *>?, common: Map<*, *>?, target: MutableMap<*, *>, key: String) =
        RequestSigner.sign(params, common, target, key)
}
