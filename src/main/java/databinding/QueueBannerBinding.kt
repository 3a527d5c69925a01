package databinding

/** The lucky-gift banner the main screen's gift banner queue shows (BannerQueue kind 4). */
typealias QueueBannerBinding = app.binding.LuckGiftBannerBinding
