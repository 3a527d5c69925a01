package app.binding

/** The banner setting dialog's binding under the name some callers import: the same class as [DialogBannerSettingBinding]. */
typealias BannerSettingBinding = DialogBannerSettingBinding
