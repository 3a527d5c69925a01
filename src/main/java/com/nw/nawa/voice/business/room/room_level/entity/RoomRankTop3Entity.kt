package com.nw.nawa.voice.business.room.room_level.entity

import androidx.annotation.Keep

import com.nw.nawa.voice.business.profile.entity.VipInfoEntity

/**
 * desc   : 房间行头像和等级
 */
@Keep
data class RoomRankTop3Entity(
    val avatar: String? = "",
    val rank: Int = 0,
    val uid: Int = 0,
    val vipInfo: VipInfoEntity? = null
)
