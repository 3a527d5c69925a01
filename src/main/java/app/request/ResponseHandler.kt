package app.request

import app.taltenor.ResponseCallback

/**
 * A request's result, handed on by kind (R8 merged these into one class; each kind's owner adds its
 * branch). Kind 26: the bullet-screen send, whose wallet result goes to the callback with code 200.
 */
class ResponseHandler(@JvmField val kind: Int, @JvmField val target: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            26 -> (target as ResponseCallback).invoke(200, value, "")
        }
    }
}
