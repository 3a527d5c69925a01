package life

import androidx.lifecycle.LifecycleOwner
import app.banner.BannerItemBinding
import app.vap.LoginStore

/** Ties a request to a lifecycle owner, as app.lifecycle.LifecycleBinder does. */
object LifeBinder {
    /** The request's stream, closed when [owner] is destroyed. */
    @JvmStatic
    fun bind(source: LoginStore, owner: LifecycleOwner): BannerItemBinding = BannerItemBinding.bound(source, owner.lifecycle)
}
