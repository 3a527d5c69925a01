/*
 * Carries a room's experience and level details; the defaults allow no-argument construction,
 * giving 0.0, null and 0.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.room.room_level.entity.RoomLevelInfo

@Keep
data class RoomLevelUpdateEntity(
    val experience: Double = 0.0,
    val roomLevelInfo: RoomLevelInfo? = null,
    val roomUid: Int = 0
)
