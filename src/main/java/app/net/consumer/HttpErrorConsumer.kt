package app.net.consumer

import app.network.HttpManager

/**
 * The error consumer of a lucky wheel request, by [kind]: 6 the start request
 * (/turntable/startGame), 2 the close request (/turntable/closeGame); the failure is reported to
 * [callback].
 */
class HttpErrorConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        val path = when (kind) {
            6 -> "/turntable/startGame"
            2 -> "/turntable/closeGame"
            else -> null
        }
        HttpManager.handleRequestError(path, value as Throwable?, callback)
    }
}
