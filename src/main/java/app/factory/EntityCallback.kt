package app.factory

import app.network.HttpManager

/** Hands a request's entity to callback as a 200 result. */
class EntityCallback(@JvmField val callback: Any?, @JvmField val kind: Int) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        HttpManager.deliverResult(callback, value)
    }
}
