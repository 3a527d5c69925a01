/*
 * Carries a lucky wheel game's id, status and room uid, each defaulting to zero.
 */
package com.nw.nawa.voice.business.room.lucky_wheel.entity

import androidx.annotation.Keep

@Keep
data class LuckyWheelOverEntity(
    val gameId: Int = 0,
    val gameStatus: Int = 0,
    val roomUid: Int = 0
)
