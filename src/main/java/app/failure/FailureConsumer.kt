package app.failure

import app.network.HttpManager

/**
 * Result handler of a room request's stream (onNext or onError, picked by kind).
 * The error kinds require a Throwable and report it under their request path; every other kind
 * passes the value on to the callback as a 200 result with an empty message.
 */
class FailureConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            16 -> HttpManager.handleRequestError("/room/bg/getPayBgRecord", value as Throwable, callback)
            21 -> HttpManager.handleRequestError("/room/fighter/queryRoomBoxInfo", value as Throwable, callback)
            24 -> HttpManager.handleRequestError("/room/event/subscriptionEvent", value as Throwable, callback)
            else -> HttpManager.deliverResult(callback, value)
        }
    }
}
