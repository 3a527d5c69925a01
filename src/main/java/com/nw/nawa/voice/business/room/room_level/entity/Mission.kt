/*
 * Holds a mission id, name text, optional MissionPrizeRule, and Double progress and limit counts;
 * prizeLimitFlag alone defaults to true.
 */
package com.nw.nawa.voice.business.room.room_level.entity

import androidx.annotation.Keep

@Keep
data class Mission(
    val i18MissionName: String = "",
    val missionId: Int = 0,
    val missionPrizeRule: MissionPrizeRule? = null,
    val prizeLimitMaxNum: Double = 0.0,
    val prizeProgressNum: Double = 0.0,
    val prizeLimitFlag: Boolean = true
)
