package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.autodispose.LifecycleDisposer
import app.banner.BannerItemBinding
import app.vap.LoginStore

/**
 * Ties a request's result stream to a lifecycle owner: the returned stream is subscribed as usual
 * and its subscription is disposed when the owner is destroyed, as AppUtils.bindToDestroy does.
 */
object LifecycleBinder {

    @JvmStatic
    fun bind(source: LoginStore, owner: LifecycleOwner): BannerItemBinding =
        BannerItemBinding(20, source, LifecycleDisposer(owner.lifecycle, Lifecycle.Event.ON_DESTROY), false)

    @JvmStatic
    fun bindLifecycle(source: LoginStore, owner: LifecycleOwner): BannerItemBinding = bind(source, owner)

}

/** The stream, disposed when the owner is destroyed. */
fun LoginStore.bindLifecycle(owner: LifecycleOwner): BannerItemBinding = LifecycleBinder.bind(this, owner)

/** The same as [LifecycleBinder.bind], called with the stream first. */
@JvmName("bindLifecycleOf")
fun bindLifecycle(source: LoginStore, owner: LifecycleOwner): BannerItemBinding = LifecycleBinder.bind(source, owner)

/** The stream, disposed when the owner is destroyed. */
fun LoginStore.bindToDestroy(owner: LifecycleOwner): BannerItemBinding = LifecycleBinder.bind(this, owner)

/** The stream, disposed when the owner is destroyed. */
fun LoginStore.life(owner: LifecycleOwner): BannerItemBinding = LifecycleBinder.bind(this, owner)
