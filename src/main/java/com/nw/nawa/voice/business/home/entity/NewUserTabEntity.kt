/*
 * Pairs a tab id with its name; the companion numbers the wealth, charm and room tabs from zero.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep

@Keep
data class NewUserTabEntity(val tabId: Int, val tabName: String) {
    companion object {
        const val TAB_WEALTH = 0  // 财富
        const val TAB_CHARM = 1 // 魅力
        const val TAB_ROOM = 2  // 房间
    }
}
