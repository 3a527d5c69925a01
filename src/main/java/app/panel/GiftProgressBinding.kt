package app.panel

/** The gift level panel's banner (gift icon and progress). */
typealias GiftProgressBinding = app.binding.banner.BannerBinding
