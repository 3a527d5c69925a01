/*
 * Identifies a member uid removed from the room with roomUid.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class RemoveMemberEntity(
    val uid: Int,
    val roomUid: Int
)
