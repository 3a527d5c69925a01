/*
 * Groups banner settings under a tab whose tabId is TAB_ROOM or TAB_ALL; the list stays mutable.
 */
package com.nw.nawa.voice.business.vip.entity

import androidx.annotation.Keep

@Keep
data class BannerTabEntity(
    val tabId: Int,
    val tabName: String,
    val list: MutableList<BannerSettingEntity>
) {
    companion object {

        const val TAB_ROOM = 0//房间内

        const val TAB_ALL = 1//系统
    }
}
