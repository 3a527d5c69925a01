package com.nw.nawa.voice.business.medal.entity

import androidx.annotation.Keep

/**
 * isPurse and upgradeFlag are int flags; medalItemList defaults to null, not empty.
 */
@Keep
data class MedalDetailEntity(
    // 当前阶段勋章ID
    val medalId: Int = 0,
    // 阶段是否被跳过 1是 0否
    val isPurse: Int = 0,
    // 当前勋章档位
    val gear: Int = 0,
    // 当前档位详细数据列表
    val medalItemList: MutableList<MedalItemEntity>? = null,
    // 当前阶段勋章名称
    val medalName: String? = "",
    // 当前阶段累计天数
    val progressNum: Int = 0,
    // 是否可升级
    val upgradeFlag: Int = 0
)
