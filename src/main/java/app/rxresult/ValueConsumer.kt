package app.rxresult

import app.network.HttpManager

/**
 * Success side of a request's stream: the answer goes to [callback] as (200, value, ""). Kinds:
 * 29 the sign-in check of app.dispatch3.HomeFragment.
 */
class ValueConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        HttpManager.deliverResult(callback, value)
    }
}
