package observers

import app.callback.CallbackInterface
import app.util.ToastUtils
import callback.ResultCallback

/**
 * R8's merged request answer (code, data, message): [kind] picks the request, [callback] gets the
 * data of a 200 answer; any other answer shows its message. Other areas add their kinds.
 * - 8: the SVIP points (/user/svip/myPoint); 9: the SVIP reward list (/user/svip/exchangeList).
 */
class CallbackObserver(@JvmField val kind: Int, @JvmField val callback: Any?) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        when (kind) {
            8, 9 -> {
                if (code == 200) {
                    (callback as ResultCallback).invoke(data)
                } else if (!(msg as String?).isNullOrEmpty()) {
                    ToastUtils.show(msg as String)
                }
            }
            else -> throw IllegalStateException("CallbackObserver kind $kind is not written")
        }
        return Unit
    }
}
