package app.callback

import app.util.ToastUtils

/**
 * A request's result handler that pairs a result callback with an error callback; [kind] names the
 * request (22: the lucky wheel's join, 8: its start, 9: its close). A 200 result runs [onResult]
 * (a function of no argument, or of the result); any other code hands the message to [onError]
 * (a function of the message), or shows it when there is none.
 */
class CallbackPair @JvmOverloads constructor(
    @JvmField val kind: Int,
    @JvmField val onResult: Any?,
    @JvmField val onError: Any? = null,
) : CallbackInterface {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        if (code == 200) {
            when (onResult) {
                is Function0<*> -> onResult.invoke()
                is Function1<*, *> -> (onResult as (Any?) -> Any?).invoke(data)
            }
        } else if (onError is Function1<*, *>) {
            (onError as (Any?) -> Any?).invoke(msg)
        } else if (!(msg as String?).isNullOrEmpty()) {
            ToastUtils.show(msg)
        }
        return Unit
    }
}
