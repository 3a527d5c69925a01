/*
 * Holds a box progress update (current value, its maximum, level and status) for a room, with
 * every field defaulting to zero.
 */
package com.nw.nawa.voice.business.room.fighter.entity

import androidx.annotation.Keep

@Keep
data class FighterUpdateMsgEntity(
    val curBoxValue: Int = 0,
    val curBoxMaxValue: Int = 0,
    val roomUid: Int = 0,
    val curBoxLevel: Int = 0,
    val boxStatus: Int = 0
)
