package app.action

import app.network.HttpManager

/** A request's result consumer, by [kind] (27: the lucky wheel's join): hands the result to [callback] as a 200 result. */
class ActionConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        HttpManager.deliverResult(callback, value)
    }
}
