package app.net.consumer

import app.network.HttpManager

/**
 * A consumer of a lucky wheel request's stream, by [kind]: kind 6 takes the failure of the join
 * request (/turntable/joinGame) and reports it to [callback]; every other kind (3, 7) hands the
 * result to [callback] as a 200 result.
 */
class HttpConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            6 -> HttpManager.handleRequestError("/turntable/joinGame", value as Throwable?, callback)
            else -> HttpManager.deliverResult(callback, value)
        }
    }
}
