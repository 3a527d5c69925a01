package app.http

import app.callback.CallbackInterface
import app.util.ToastUtils

/**
 * Hands a request's result (code, data, message) on to [callback], by kind: 22 the family
 * prohibit check before a share, whose callback gets the code (a refusal's message is shown).
 */
class ResponseHandler(@JvmField val kind: Int, @JvmField val callback: Any?) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        when (kind) {
            22 -> {
                (callback as (Any?) -> Any?).invoke(code)
                if (code != 200 && !(msg as String?).isNullOrEmpty()) ToastUtils.show(msg as String)
            }
        }
        return Unit
    }
}
