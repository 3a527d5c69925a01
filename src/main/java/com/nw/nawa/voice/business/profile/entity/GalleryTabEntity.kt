/*
 * Pairs a tab id with its display name; the companion constants fix the ids 0 to 4 that mark which
 * gallery system a tab shows.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class GalleryTabEntity(
    val tabId: Int,
    val tabName: String,
) {
    companion object {
        //tab页面类型 (0.礼物系统 1.徽章系统 2.座驾系统 3.头饰系统 4.称号系统)
        const val TAB_GIFT_WALL = 0
        const val TAB_MEDAL = 1
        const val TAB_VEHICLE = 2
        const val TAB_HEAD_WEAR = 3
        const val TAB_TITLE = 4
    }
}
