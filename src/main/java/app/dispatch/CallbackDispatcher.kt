package app.dispatch

import app.network.HttpManager

/**
 * Takes a request's result or failure for the family requests: the error kinds report the failure
 * under their path to target, the others hand the value to target as a 200 result.
 */
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            13 -> HttpManager.handleRequestError("/family/sign", value as Throwable, target)
            21 -> HttpManager.handleRequestError("/family/member/muteType/update", value as Throwable, target)
            else -> HttpManager.deliverResult(target, value)
        }
    }
}
