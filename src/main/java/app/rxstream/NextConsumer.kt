package app.rxstream

import app.network.HttpManager

/**
 * Success side of a request's stream: the answer goes to [callback] as (200, value, ""). Kinds
 * (each adds its branch here if it differs): 3 the room stream start of app.dispatch3.HomeFragment.
 */
class NextConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        HttpManager.deliverResult(callback, value)
    }
}
