/*
 * Describes a shared room by its ids, with nullable cover, name and description fields.
 */
package com.nw.nawa.voice.business.chat.entity

import androidx.annotation.Keep

@Keep
data class ShareRoomMsgEntity(
    val roomId: Int,
    val roomUid: Int,
    val roomCoverUrl: String?,
    val roomName: String?,
    val roomDesc: String?,
    val appNoStr: String?,
    val nawaId: Int
)
