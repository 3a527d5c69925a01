package com.nw.nawa.voice.business.room.room_level.entity

import androidx.annotation.Keep

/**
 * 房间成员升级信息
 */
@Keep
data class RoomLevelInfo(
    val id: Int = 0,
    val levelSeq: Int = 0,
    val levelName: String? = "",
    val levelPic: String? = "",
    val needMax: Int = 0,
    val privilege: RoomPrivilegeEntity ?= null
)
