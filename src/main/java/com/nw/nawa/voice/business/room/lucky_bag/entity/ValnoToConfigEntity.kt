/*
 * All config lists default to null, so readers must treat absent lists apart from empty ones.
 */
package com.nw.nawa.voice.business.room.lucky_bag.entity

import androidx.annotation.Keep

@Keep
data class ValnoToConfigEntity(
    // 红包准备倒计时
    val countDownList: List<Int>? = null,

    // 礼物列表
    val giftList: List<ValnoToGiftEntity>? = null,

    // 红包面额
    val redpackCoinList: List<Int>? = null,

    // 红包个数
    val redpackNumList: List<Int>? = null,
)
