/*
 * Holds a room's manager users together with current and maximum manager counts.
 */
package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity

/**
 * Absent fields default to a null list and zero counts.
 */
@Keep
data class ManagerListEntity(
        val list: List<UserInfoEntity>? = null,
        val curNum: Int = 0, //当前管理员数量
        val maxNum: Int = 0,
)
