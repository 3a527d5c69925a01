package app.rxstream

import app.network.HttpManager

/**
 * Error side of a request's stream: the failure is reported under the request's path and handed
 * to [callback]. Kinds: 3 the room stream start (/room/stream/start) of app.dispatch3.HomeFragment.
 */
class ErrorConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        val path = when (kind) {
            3 -> "/room/stream/start"
            else -> null
        }
        HttpManager.handleRequestError(path, value as Throwable, callback)
    }
}
