/*
 * Pairs a level name with an integer maximum, defaulting to empty and zero.
 */
package com.nw.nawa.voice.business.room.room_level.entity

import androidx.annotation.Keep

@Keep
data class MemberLevelInfo(
    val levelName: String = "",
    val needMax: Int = 0
)
