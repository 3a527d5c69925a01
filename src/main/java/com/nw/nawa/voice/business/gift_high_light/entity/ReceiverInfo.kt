/*
 * Receiver avatar, nickname and user id, defaulting to empty or zero.
 */
package com.nw.nawa.voice.business.gift_high_light.entity

import androidx.annotation.Keep

@Keep
data class ReceiverInfo(
    // 头像
    val avatar: String = "",
    // 昵称
    val nick: String = "",
    // userId
    val uid: Int = 0
)
