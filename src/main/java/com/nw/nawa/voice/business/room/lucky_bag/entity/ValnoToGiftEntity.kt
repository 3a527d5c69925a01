/*
 * Gift entry whose numbers default to zero; picUrl is nullable, so callers must check it.
 */
package com.nw.nawa.voice.business.room.lucky_bag.entity

import androidx.annotation.Keep

@Keep
data class ValnoToGiftEntity(
    // 对应礼物id
    val giftId: Int = 0,

    val goldNum: Int = 0,

    // 礼物图标
    val picUrl: String? = ""
)
