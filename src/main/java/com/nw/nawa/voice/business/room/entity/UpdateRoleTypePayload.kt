package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

/**
 * 房间内更新角色负载数据
 */
@Keep
data class UpdateRoleTypePayload(
    val newRoleType: Int,
    val targetUid: Int
)
