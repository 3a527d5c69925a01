package consumer

import app.network.HttpManager

/**
 * Error side of a request's stream: the failure goes to [callback] under its request path (kind 7:
 * /search/family of app.adapter.FamilySearchDelegate).
 */
class FailureConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        HttpManager.handleRequestError("/search/family", value as Throwable?, callback)
    }
}
