package app.net

import app.network.HttpManager

/** Reports a failed request to callback under the url that was called. */
class UrlErrorCallback(@JvmField val url: String, @JvmField val callback: Any?, @JvmField val kind: Int) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        HttpManager.handleRequestError(url, value as Throwable?, callback)
    }
}
