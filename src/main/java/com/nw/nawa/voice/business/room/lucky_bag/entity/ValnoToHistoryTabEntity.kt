/*
 * Describes one history tab by id and display name; the companion constants give the three ids, 0
 * through 2.
 */
package com.nw.nawa.voice.business.room.lucky_bag.entity

import androidx.annotation.Keep

@Keep
data class ValnoToHistoryTabEntity(
    val tabId: Int,
    val tabName: String,
) {
    companion object {
        const val TAB_ROOM = 0      // 本房间
        const val TAB_OBTAIN = 1    // 领取
        const val TAB_SEND = 2      // 发放
    }
}
