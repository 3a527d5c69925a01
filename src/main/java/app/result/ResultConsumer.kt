package app.result

import app.network.HttpManager

/** The answer side of a request's stream: the value goes to [callback] as a 200 result (kind 23: the bean planting of ExpandBeanDialog). */
class ResultConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        HttpManager.deliverResult(callback, value)
    }
}
