/*
 * Carries one bean action's outcome: the prize list, remaining and total gold, animation flags,
 * and success or error details.
 */
package com.nw.nawa.voice.business.room.game.expand_bean.entity

import androidx.annotation.Keep

@Keep
data class ExpandBeanResultEntity(
    var prizeItemList: MutableList<BeanPrizeEntity>? = null,
    var leftGold: Long = 0L,
    var totalGold: Long = 0L,
    var isShowAnim: Boolean = false,
    var isShowed: Boolean = false,
    var isSuccess: Boolean = false,
    var errorMsg: String? = null,
    var errorCode: Int = 0
)
