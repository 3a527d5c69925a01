/*
 * Combines gift, receiver and sender details with spent coins; any part may be null.
 */
package com.nw.nawa.voice.business.gift_high_light.entity

import androidx.annotation.Keep

@Keep
data class HighLightEntity(
    // 礼物信息
    val giftInfo: GiftInfo? = null,
    // 接收人信息
    val receiverInfo: ReceiverInfo? = null,
    // 发出人信息
    val senderInfo: SenderInfo? = null,
    // 已消耗金币
    val coin: Int = 0
)
