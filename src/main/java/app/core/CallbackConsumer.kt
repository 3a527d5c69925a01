package app.core

import app.network.HttpManager

/**
 * One side of a request's stream, the kind naming the request: kind 13 hands the wallet banners
 * (/index/bannerByType) to their callback as a 200 result; kind 14 reports a failure of the
 * charge product list (/chargeprod/list) to its callback (app.home.delegate.WalletTabDelegate).
 */
class CallbackConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            14 -> HttpManager.handleRequestError("/chargeprod/list", value as Throwable, callback)
            else -> HttpManager.deliverResult(callback, value)
        }
    }
}
