/*
 * Holds the gift id, type, purse amount and gold cost for one send.
 */
package com.nw.nawa.voice.business.gift.content.entity

import androidx.annotation.Keep

@Keep
data class GiftSendBean(
    val giftId: Int,
    val giftPurseAmount: Int,
    val giftType: Int,
    val goldCost: Int
)
