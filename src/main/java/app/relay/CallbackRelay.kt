package app.relay

import app.network.HttpManager

/**
 * Relays a request's result or failure to target: the error kinds report the failure under their
 * path, the others hand the value over as a 200 result.
 */
class CallbackRelay(@JvmField val kind: Int, @JvmField val target: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            14 -> HttpManager.handleRequestError("/family/checkChatContent", value as Throwable, target)
            18 -> HttpManager.handleRequestError("/family/info", value as Throwable, target)
            20 -> HttpManager.handleRequestError("/family/member/list", value as Throwable, target)
            25 -> HttpManager.handleRequestError("/family/kickOutFamily", value as Throwable, target)
            else -> HttpManager.deliverResult(target, value)
        }
    }
}
