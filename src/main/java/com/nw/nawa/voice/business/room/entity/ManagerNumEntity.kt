/*
 * Carries the current and maximum counts of super and normal room managers.
 */
package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

/**
 * Absent counts default to zero.
 */
@Keep
data class ManagerNumEntity(
        val curSuperManagerNum: Int = 0, //当前的超级管理员数量
        val maxSuperManagerNum: Int = 0, //最大的超级管理员数量
        val curNormalManagerNum: Int = 0, //当前的普通管理员数量
        val maxNormalManagerNum: Int = 0, //最大的管理员数量包括超级和普通管理员
)
