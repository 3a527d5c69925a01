/*
 * Pairs a tab id with its name; the companion holds the honor wall and reward ids.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep

@Keep
data class NewUserHonorTabEntity(val tabId: Int, val tabName: String) {
    companion object {
        const val TAB_HONOR_WALL = 0    // 荣誉墙
        const val TAB_REWARD = 1        // 奖励
    }
}
