package app.factory

import androidx.lifecycle.LifecycleOwner
import app.banner.BannerItemBinding
import app.vap.LoginStore

/** The profile requests' helpers. */
object AppUtils {
    /** The answer of [source], closed when [owner] is destroyed. */
    @JvmStatic
    fun client(source: LoginStore, owner: LifecycleOwner): ResponseStream =
        ResponseStream(BannerItemBinding.bound(source, owner.lifecycle))
}
