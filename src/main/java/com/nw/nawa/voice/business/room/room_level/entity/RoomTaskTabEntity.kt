/*
 * Pairs a numeric tab id with its display name; two tab ids are defined.
 */
package com.nw.nawa.voice.business.room.room_level.entity

import androidx.annotation.Keep

@Keep
data class RoomTaskTabEntity(
    val tabId: Int,
    val tabName: String
) {
    companion object {
        const val TAB_ROOM_TASK = 0
        const val TAB_MEMBER_TASK = 1
    }
}
