/*
 * Describes a member's level: its number, name, icon and experience ceiling.
 */
package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

/**
 * levelSeq and levelPic are mutable after creation.
 */
@Keep
data class MemberLevelInfoEntity(
        var levelSeq: Int = 0, // 等级
        val levelName: String? = "", // 等级名称
        var levelPic: String? = "", // 等级图标
        val needMax: Int = 0 // 升级自己等级需要经验达到的最大值
)
