/*
 * Wraps an integer tab id; the companion constants define zero and one.
 */
package com.nw.nawa.voice.business.room.room_content.entity

import androidx.annotation.Keep

@Keep
data class RoomContentTabEntity(
    val tabId: Int
) {
    companion object {
        //基础内容界面
        const val TYPE_BASE = 0

        // 聊天界面
        const val TYPE_CHAT = 1
    }
}
