/*
 * Pairs a numeric tab id with its display name; the companion constants give the ids 0 and 1.
 */
package com.nw.nawa.voice.business.room.room_share.entity

import androidx.annotation.Keep

@Keep
data class ShareTabEntity(
    val tabId: Int,
    val tabName: String
) {
    companion object {
        const val TAB_FANS = 0
        const val TAB_FOLLOW = 1
    }
}
