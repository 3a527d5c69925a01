package app.core

import app.network.HttpManager

/**
 * Error side of a request's stream: kind 12 reports a failure of the wallet banners
 * (/index/bannerByType) to their callback (app.home.delegate.WalletTabDelegate).
 */
class ResultCallback(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        val path = when (kind) {
            12 -> "/index/bannerByType"
            else -> null
        }
        HttpManager.handleRequestError(path, value as Throwable, callback)
    }
}
