package app.api.response

import app.network.HttpManager

/**
 * Result handler of a cosmetic item's "use" request (onNext or onError, picked by kind): kinds 9
 * and 11 pass the answer on as a 200 result, kinds 8 and 10 report the failure under the request's
 * path.
 */
class ResponseConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            8 -> HttpManager.handleRequestError("/floatingScreen/use", value as Throwable, callback)
            10 -> HttpManager.handleRequestError("/headwear/use", value as Throwable, callback)
            else -> (callback as app.factory.ResultCallback).invoke(200, value, "")
        }
    }
}
