/*
 * Flat record of nine fields, among them giftId, roomUid, progressNum and targetNum; each defaults
 * to zero or an empty string, so none is ever null.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class EventGiftLevelEntity(
    val customLevel: Int = 0,
    val customUid: Int = 0,
    val giftId: Int = 0,
    val messageTime: Long = 0,
    val picUrl: String = "",
    val progressNum: Int = 0,
    val roomUid: Int = 0,
    val targetNum: Int = 0,
    val uid: Int = 0
)
