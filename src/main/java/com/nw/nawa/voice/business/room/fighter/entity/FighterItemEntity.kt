/*
 * Holds one blind box's state: its energy gained against its cap, whether it can be opened, its
 * prizes, the contribution ranking and the last-strike user.
 */
package com.nw.nawa.voice.business.room.fighter.entity

import androidx.annotation.Keep

import com.nw.nawa.voice.business.profile.entity.SimpleUserInfoEntity

/**
 * curBoxLevel has no default, so every construction must pass it, while the other fields fall back
 * to defaults or null.
 */
@Keep
data class FighterItemEntity(
    // 盲盒当前总获得能量值
    var curBoxMaxValue: Int = 0,
    // 盲盒当前获得能量值
    var curBoxValue: Int = 0,
    // 是否可以开宝箱
    var openFlag: Boolean = false,
    // 盲盒奖励
    val prizeList: MutableList<FighterPrizeEntity>? = null,
    // 盲盒贡献排行榜
    val rankList: MutableList<SimpleUserInfoEntity>? = null,
    // 最后一击用户信息
    val lastStrawUser: SimpleUserInfoEntity? = null,
    // 当前盒子等级
    var curBoxLevel: Int, // 当前盒子等级
    var isFighterChange: Boolean = false
) {

}
