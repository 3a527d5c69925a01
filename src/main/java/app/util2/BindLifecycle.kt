package app.util2

import androidx.lifecycle.LifecycleOwner
import app.banner.BannerItemBinding
import app.vap.LoginStore

/** Ties this request to [owner], as app.lifecycle.LifecycleBinder does: nothing is delivered once the owner is destroyed. */
fun LoginStore.bindLifecycle(owner: LifecycleOwner): BannerItemBinding = BannerItemBinding.bound(this, owner.lifecycle)
