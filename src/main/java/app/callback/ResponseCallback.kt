package app.callback

import app.util.ToastUtils

/**
 * Answer of a request: (code, data, message). Kind 18 (the new-user honor prize list) hands the
 * data of a successful answer to [target], a one-argument function; a failure shows the message
 * unless it is empty.
 */
class ResponseCallback(val kind: Int, val target: Any?) : CallbackInterface {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        when (kind) {
            18 -> if (code as Int == 200 && data != null) {
                (target as (Any?) -> Any?).invoke(data)
            } else if (!(msg as String?).isNullOrEmpty()) {
                ToastUtils.show(msg as String)
            }
        }
        return Unit
    }
}
