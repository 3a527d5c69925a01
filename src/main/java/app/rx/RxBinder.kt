package app.rx

import androidx.lifecycle.LifecycleOwner
import app.banner.BannerItemBinding
import app.functional.ResultCallback
import app.lifecycle.LifecycleBinder
import app.util.AppUtils
import app.vap.LoginStore
import host.HostActivity

/** Request helpers tied to a screen's lifecycle. */
object RxBinder {

    /** The stream, disposed when the owner is destroyed (see [LifecycleBinder.bind]). */
    @JvmStatic
    fun bindLife(source: LoginStore, owner: LifecycleOwner): BannerItemBinding = LifecycleBinder.bind(source, owner)

    /** Loads the top-up coin products for the activity and hands the list to [callback]. */
    @JvmStatic
    fun observeCoinList(activity: HostActivity, callback: ResultCallback) =
        AppUtils.loadChargeProductList(activity, callback)
}
