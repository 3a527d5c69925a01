/*
 * Describes a change to a room's seat layout; removeMicList and hideMicList may be null, so
 * readers must check them.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class RoomSeatChange(
    val roomUid: Int, val micNum: Int, val themeId: Int,
    val removeMicList: List<RemoveMicInfo>?,val customMicNum: Int,
    val hideMicList: List<Int>?
)
