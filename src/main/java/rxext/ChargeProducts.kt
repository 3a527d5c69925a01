package rxext

import callback.ResultCallback
import app.util.AppUtils
import com.nw.nawa.voice.business.wallet.entity.CoinEntity
import host.HostActivity

/**
 * Loads the top-up coin products for [host] (AppUtils.loadChargeProductList) and hands the list
 * to [onLoaded]; a failed load hands nothing on.
 */
fun loadChargeProductList(host: HostActivity, onLoaded: (List<CoinEntity>) -> Unit) {
    AppUtils.loadChargeProductList(host, object : ResultCallback {
        override fun invoke(result: Any?): Any? {
            val list = result as? List<*> ?: return null
            onLoaded(list.filterIsInstance<CoinEntity>())
            return null
        }
    })
}
