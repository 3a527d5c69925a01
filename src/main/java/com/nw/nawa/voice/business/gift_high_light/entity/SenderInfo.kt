/*
 * Sender avatar, nickname and id, shaped like the receiver record.
 */
package com.nw.nawa.voice.business.gift_high_light.entity

import androidx.annotation.Keep

@Keep
data class SenderInfo(
    // 头像
    val avatar: String = "",
    // 昵称
    val nick: String = "",
    // userId
    val uid: Int = 0
)
