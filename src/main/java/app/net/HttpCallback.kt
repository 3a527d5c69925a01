/*
 * Receives one value from a request stream and acts according to kind. Kind 1 logs a successful
 * download and hands the result string to the callback with status 200. Every other kind treats
 * the value as a Throwable and reports it for the url through the shared HTTP error handler.
 */
package app.net

import app.callback.CallbackInterface
import app.network.HttpManager
import app.common.Logger2

class HttpCallback(
    private val url: String,
    private val callback: CallbackInterface?,
    private val kind: Int,
) : Qc.b_2<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val error = value as Throwable
                HttpManager.handleRequestError(this.url, error, this.callback)
                return
            }

            1 -> {
                val result = value as String
                val url = this.url
                Logger2.i(5, "HttpManager", r.t_2.e("下载成功=", url))
                val callbackInterface = this.callback
                // With no callback, a successful download is only logged.
                if (callbackInterface != null) {
                    callbackInterface.invoke(200, result, "")
                }
                return
            }

            else -> {
                val error = value as Throwable
                HttpManager.handleRequestError(this.url, error, this.callback)
                return
            }
        }
    }
}
