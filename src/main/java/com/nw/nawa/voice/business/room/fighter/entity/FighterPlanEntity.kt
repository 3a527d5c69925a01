/*
 * Describes the overall blind-box plan: the box list, the total prizes, the status, and the
 * current box's level and energy.
 */
package com.nw.nawa.voice.business.room.fighter.entity

import androidx.annotation.Keep

/**
 * Every field has a default, so a call with no arguments is valid, and both lists then stay null.
 */
@Keep
data class FighterPlanEntity(
        // 盲盒列表
        val boxList: MutableList<FighterEntity>? = null,
        // 总奖励
        val boxPrizeList: MutableList<FighterPrizeEntity>? = null,
        // 盲盒状态
        var boxStatus: Int = 0,
        // 当前盲盒等级
        var curBoxLevel: Int = 0,
        // 当前盲盒最多可获得能量值
        var curBoxMaxValue: Int = 0,
        // 当前盲盒已获得能量值
        var curBoxValue: Int = 0

) {
}
