package app.rxerror

import app.network.HttpManager

/**
 * Error side of a request's stream: the failure is reported under the request's path and handed
 * to [callback]. Kinds: 29 the sign-in check (/hd/aladdin-lamp/checkUserSign) of
 * app.dispatch3.HomeFragment.
 */
class ThrowableConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        val path = when (kind) {
            29 -> "/hd/aladdin-lamp/checkUserSign"
            else -> null
        }
        HttpManager.handleRequestError(path, value as Throwable, callback)
    }
}
