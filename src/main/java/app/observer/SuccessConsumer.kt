package app.observer

import app.network.HttpManager

/**
 * Result side of a request's stream: the value goes to [callback] as a 200 result (kind 11: the
 * new-user honor prize list of activity.honor.NewUserHonorTabAdapter).
 */
class SuccessConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        HttpManager.deliverResult(callback, value)
    }
}
