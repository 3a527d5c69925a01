/*
 * Single rule-name string that Mission holds as its optional prize rule.
 */
package com.nw.nawa.voice.business.room.room_level.entity

import androidx.annotation.Keep

@Keep
data class MissionPrizeRule(
    val i18RuleName: String = ""
)
