/*
 * Holds one chat tab's numeric id and display name, with constants naming four tab kinds.
 */
package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

@Keep
data class RoomChatTabEntity(
    val tabId: Int,
    val tabName: String
) {
    companion object {
        const val TYPE_ALL = 0
        const val TYPE_CHAT = 1
        const val TYPE_GIFT = 2
        const val TYPE_REWARD = 3
    }
}
