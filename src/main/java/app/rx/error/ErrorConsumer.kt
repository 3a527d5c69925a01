package app.rx.error

import app.network.HttpManager

/**
 * Error side of a request whose answer nobody reads: the failure is only reported under the
 * request's path (kind 9: the block request /user/blacklist/add of app.medal.IndexedSupplier).
 */
class ErrorConsumer(@JvmField val kind: Int) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        val path = when (kind) {
            9 -> "/user/blacklist/add"
            else -> null
        }
        HttpManager.handleRequestError(path, value as Throwable, null)
    }
}
