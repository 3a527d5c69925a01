package vip

import app.vip.VipSettingDelegate

/**
 * Holds the VIP settings list's adapter, made on first use; after a switch is saved,
 * app.room.level.ActionTask redraws that row through it.
 */
class VipSettingHolder {
    val adapter: Lazy<VipSettingDelegate> = lazy { VipSettingDelegate() }
}
