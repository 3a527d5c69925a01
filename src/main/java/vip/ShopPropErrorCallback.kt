/*
 * Forwards each prop-list request failure, with its stored page callback, to HttpManager's shared
 * error handler.
 */
package vip

import Qc.b_2
import app.network.HttpManager
import app.quanofen.PageLoadCallback

class ShopPropErrorCallback : b_2<Throwable> {
    @JvmField
    var callback: Any? = null

    override fun accept(error: Throwable) {
        HttpManager.handleRequestError("/shop/prop/user/list", error, callback as PageLoadCallback?)
    }
}
