package app.rx

import androidx.lifecycle.LifecycleOwner
import app.banner.BannerItemBinding
import callback.ResultCallback
import app.lifecycle.LifecycleBinder
import app.util.AppUtils
import app.vap.LoginStore
import host.HostActivity

/** Request helpers tied to a screen's lifecycle. */
object RxBinder {


    /** Loads the top-up coin products for the activity and hands the list to [callback]. */
    @JvmStatic
    fun observeCoinList(activity: HostActivity, callback: ResultCallback) =
        AppUtils.loadChargeProductList(activity, callback)
}
