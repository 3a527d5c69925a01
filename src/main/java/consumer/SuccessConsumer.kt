package consumer

import app.network.HttpManager

/**
 * Result side of a request's stream: the value goes to [callback] as a 200 result (kind 8: the
 * family search of app.adapter.FamilySearchDelegate).
 */
class SuccessConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        HttpManager.deliverResult(callback, value)
    }
}
