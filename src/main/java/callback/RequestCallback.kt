package callback

import app.callback.CallbackInterface
import app.util.ToastUtils

/**
 * A request's result (code, data, message) handed on by kind (R8 merged these into one class;
 * each kind's owner adds its branch to the switch). Kind 18: the family rules, a 200 result goes
 * to target (a function of the data) and a failure shows its message.
 */
open class RequestCallback @JvmOverloads constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any? = null,
) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        when (kind) {
            18 -> {
                if (code == 200) {
                    @Suppress("UNCHECKED_CAST")
                    (target as (Any?) -> Any?).invoke(data)
                } else {
                    ToastUtils.show(msg?.toString())
                }
            }
            else -> Unit
        }
        return Unit
    }
}
