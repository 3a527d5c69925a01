package app.util.pair

/**
 * Typed three-argument result callback: (code, data, message) to R. onResult is the same call as
 * invoke.
 */
interface CallbackInterface<P1, P2, P3, R> : (P1, P2, P3) -> R {
    fun onResult(code: P1, data: P2, msg: P3): R = invoke(code, data, msg)
}
