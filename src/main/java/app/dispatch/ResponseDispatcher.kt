package app.dispatch

import app.callback.CallbackInterface

/**
 * Hands a request's result (code, data, message) on to [callback], a three-argument callback.
 * Kinds: 9 the family task page, 12 a family apply audit, 13 a page of the family apply list.
 */
class ResponseDispatcher(@JvmField val kind: Int, @JvmField val callback: Any?) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (callback as (Any?, Any?, Any?) -> Any?).invoke(code, data, msg)
    }
}
