package app.network

import androidx.lifecycle.LifecycleOwner
import app.banner.BannerItemBinding
import app.lifecycle.LifecycleBinder
import app.vap.LoginStore

/** Ties a request's stream to a lifecycle owner (see [LifecycleBinder.bind]). */
object LifecycleHelper {
    @JvmStatic
    fun bind(source: LoginStore, owner: LifecycleOwner): BannerItemBinding = LifecycleBinder.bind(source, owner)
}
