/*
 * Pairs a daily ranking user list with a list kind.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.SimpleUserInfoEntity

@Keep
data class DayRankUIEntity(
    val type: Int, // 列表类型
    val dayRankListEntity: List<SimpleUserInfoEntity>? = null // 具体信息
) {
    /**
     * Candidate values for type; the constructor does not check them.
     */
    companion object {
        const val TYPE_CHARM = 1
        const val TYPE_MONEY = 2
        const val TYPE_ROOM = 3
    }
}
