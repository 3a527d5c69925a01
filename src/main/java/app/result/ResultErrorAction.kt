package app.result

import app.network.HttpManager

/**
 * Result handler of a room request's stream (onNext or onError, picked by kind).
 * The error kinds require a Throwable and report it under their request path; every other kind
 * passes the value on to the callback as a 200 result with an empty message.
 */
class ResultErrorAction(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            20 -> HttpManager.handleRequestError("/redpacket/redPackList", value as Throwable, callback)
            else -> HttpManager.deliverResult(callback, value)
        }
    }
}
