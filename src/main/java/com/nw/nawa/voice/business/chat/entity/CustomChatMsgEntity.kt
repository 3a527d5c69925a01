/*
 * Pairs an integer message kind, one of the companion constants, with a string payload for a
 * custom chat message.
 */
package com.nw.nawa.voice.business.chat.entity

import androidx.annotation.Keep

@Keep
data class CustomChatMsgEntity(
    val type: Int,
    val jsonData: String
) {
    companion object {
        const val TYPE_SHARE_ROOM = 1
        const val TYPE_SEND_GIFT = 2
        const val TYPE_SHARE_ANNIVERSARY = 3
        const val TYPE_SHARE_FAMILY = 4
    }
}
