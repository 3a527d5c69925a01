package com.nw.nawa.voice.business.room.room_level.entity

import androidx.annotation.Keep

/**
 * 房间成员升级权益信息
 */
@Keep
data class RoomPrivilegeEntity (
    val hasRoomCoverGif: Boolean = false,
    val hasRoomGather: Boolean = false,
    val hasRoomCoverFrame: Boolean = false,
    val roomBlacklistNum: Int = 0,
    val roomMemberNum: Int = 0,
    val roomNormalManagerNum: Int = 0,
    val roomSuperManagerNum: Int = 0
)
