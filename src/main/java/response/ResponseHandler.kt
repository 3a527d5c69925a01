package response

import app.callback.CallbackInterface

/**
 * Hands a request's result (code, data, message) on to [callback]. Kind 25: the seat relation
 * list, passed on as it came.
 */
class ResponseHandler(@JvmField val kind: Int, @JvmField val callback: Any?) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (callback as? Function3<Any?, Any?, Any?, Any?>)?.invoke(code, data, msg) ?: Unit
    }
}
