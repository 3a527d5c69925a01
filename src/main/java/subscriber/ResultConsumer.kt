package subscriber

import app.network.HttpManager

/**
 * Takes what a VIP or prop request's stream hands on (onNext or onError, picked by kind).
 * The error kinds need a Throwable and report it under their request path; every other kind
 * passes the value on to the callback as a 200 result with an empty message.
 */
class ResultConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            9 -> HttpManager.handleRequestError("/shop/prop/give", value as Throwable, callback)
            17 -> HttpManager.handleRequestError("/user/banner/switch/getSwitchByUidAndType", value as Throwable, callback)
            20 -> HttpManager.handleRequestError("/user/vip/list", value as Throwable, callback)
            else -> HttpManager.deliverResult(callback, value)
        }
    }
}
