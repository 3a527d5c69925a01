package com.nw.nawa.voice.business.room.room_level.entity

import androidx.annotation.Keep

/**
 * 房间成员列表升级信息
 */
@Keep
data class RoomMemberListEntity(
    val curRoomMemberNum: Int = 0,
    val memberList: MutableList<ItemMemberEntity>? = null,
    val roomMemberMaxNum: Int = 0
)
