package rxcallback

import app.network.HttpManager

/**
 * Result handler of a gift board request's stream (onNext or onError, picked by kind).
 * The error kinds require a Throwable and report it under their request path; every other kind
 * passes the value on to the callback as a 200 result with an empty message.
 */
class ResultConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            21 -> HttpManager.handleRequestError("/room/gift/upgrade/progress", value as Throwable, callback)
            else -> HttpManager.deliverResult(callback, value)
        }
    }
}
