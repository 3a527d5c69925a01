/*
 * Gift icon, price and count, each defaulting to empty or zero.
 */
package com.nw.nawa.voice.business.gift_high_light.entity

import androidx.annotation.Keep

@Keep
data class GiftInfo(
    // 礼物图标
    val giftUrl: String = "",
    // 礼物标称
    val goldPrice: Int = 0,
    // 礼物数量
    val giftNum: Int = 0
)
