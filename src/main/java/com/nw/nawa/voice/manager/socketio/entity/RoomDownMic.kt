/*
 * Records who moved which target off which mic position, per room.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class RoomDownMic(
    val roomUid: Int,
    val operateUid: Int,
    val targetUid: Int,
    val position: Int
)
