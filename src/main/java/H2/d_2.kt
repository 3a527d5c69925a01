package H2

import androidx.lifecycle.LifecycleOwner
import app.banner.BannerItemBinding
import app.vap.LoginStore

/** Binds a result stream to a lifecycle owner, under the compiled name its callers use (AppUtils.bindToDestroy). */
class d_2 private constructor() {
    companion object {
        /** The stream, closed when owner is destroyed. */
        @JvmStatic
        fun k(source: LoginStore, owner: LifecycleOwner): BannerItemBinding = BannerItemBinding.bound(source, owner.lifecycle)
    }
}
