/*
 * Assigns an integer role type to a target user within one room.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class RoomRoleType(
    val roomUid: Int,
    val targetUid: Int,
    val roleType: Int)
