/*
 * Holds lucky wheel settings as nullable strings that default to empty, so callers must parse any
 * numeric fee or time.
 */
package com.nw.nawa.voice.business.room.lucky_wheel.entity

import androidx.annotation.Keep

@Keep
data class LuckyWheelConfigEntity(
    val experLevel: String? = "",
    val expireTime: String? = "",
    val platformRateFee: String? = "",
    val roomRateFee: String? = "",
    val winnerRateFee: String? = "",
)
