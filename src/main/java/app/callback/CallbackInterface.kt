package app.callback

/**
 * Three-argument result callback of the request helpers: (code, data, message). Implementers
 * override invoke (most hand back a value, or Unit); onResult is the same call under the name that
 * the senders use.
 */
interface CallbackInterface : (Any?, Any?, Any?) -> Any? {
    fun onResult(code: Any?, data: Any?, msg: Any?) = invoke(code, data, msg)
}
