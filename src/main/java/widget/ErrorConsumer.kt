package widget

import app.network.HttpManager

/**
 * Result handler of a gift board request's stream (onNext or onError, picked by kind).
 * The error kinds require a Throwable and report it under their request path; every other kind
 * passes the value on to the callback as a 200 result with an empty message.
 */
class ErrorConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            13 -> HttpManager.handleRequestError("/relation/getPanelTopRelation", value as Throwable, callback)
            15 -> HttpManager.handleRequestError("/luckypool/getPoolGold", value as Throwable, callback)
            17 -> HttpManager.handleRequestError("/relation/getPanelTopSpecialRelation", value as Throwable, callback)
            else -> HttpManager.deliverResult(callback, value)
        }
    }
}
