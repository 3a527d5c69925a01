package subscriber

import app.network.HttpManager

/** Takes a prop list request's page (kind 26) and passes it on to the callback as a 200 result. */
class ListResultConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        HttpManager.deliverResult(callback, value)
    }
}
