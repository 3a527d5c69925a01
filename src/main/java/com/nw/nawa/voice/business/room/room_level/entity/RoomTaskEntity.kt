package com.nw.nawa.voice.business.room.room_level.entity

import androidx.annotation.Keep

/**
 * 任务页面顶部等级
 */
@Keep
data class RoomTaskEntity(

    /**
     * 用户等级信息
     */
    val memberLevelExperience: Double = 0.0,
    val memberLevelInfo: MemberLevelInfo? = null,

    /**
     * 房间等级信息
     */
    val roomLevelExperience: Double = 0.0,
    val roomLevelInfo: RoomLevelInfo? = null,

    val missionList: List<Mission>? = null
)
