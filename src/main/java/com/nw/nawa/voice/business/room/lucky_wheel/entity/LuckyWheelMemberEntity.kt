/*
 * One lucky wheel member: identity, gold won and room uid, each with a default.
 */
package com.nw.nawa.voice.business.room.lucky_wheel.entity

import androidx.annotation.Keep

@Keep
data class LuckyWheelMemberEntity(
    val uid: Int = 0,
    val nick: String? = "",
    val avatar: String? = "",
    val winGold: Int = 0,
    val roomUid: Int = 0,
)
