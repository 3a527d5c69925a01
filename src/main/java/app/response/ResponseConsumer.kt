package app.response

import app.network.HttpManager

/**
 * A request's consumer for the bean game popups, by kind: 3 is the error side of the bean planting
 * (POST /lottery/plantBean), handed to [callback] as a failure; 4 is the answer side of the rank
 * list, handed to [callback] as a 200 result.
 */
class ResponseConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            3 -> HttpManager.handleRequestError("/lottery/plantBean", value as Throwable?, callback)
            else -> HttpManager.deliverResult(callback, value)
        }
    }
}
