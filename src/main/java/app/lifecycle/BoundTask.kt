package app.lifecycle

import app.banner.BannerItemBinding

/** A request bound to a lifecycle owner (AppUtils.bindToDestroy's result): disposed on destroy. */
typealias BoundTask = BannerItemBinding
