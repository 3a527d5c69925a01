/*
 * Carries one member's experience and level details in a room, keyed by roomUid and uid, with
 * roomMemberLevelInfo allowed to be null.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.room.entity.MemberLevelInfoEntity

@Keep
data class RoomMemberLevelUpdateEntity(
    val experience: Double = 0.0,
    val roomMemberLevelInfo: MemberLevelInfoEntity? = null,
    val roomUid: Int = 0,
    val uid: Int = 0
)
