/*
 * Has the same shape as the newest-tab entity, but its companion ids name the hot and country
 * tabs.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep

// 热门 二级tab
@Keep
data class HomePopularTabEntity(val tabId: Int, val tabName: String, val flag: String = "") {
    companion object {
        const val TAB_HOT = 0       // 热门
        const val TAB_COUNTRY = 1   // 国家
    }
}
