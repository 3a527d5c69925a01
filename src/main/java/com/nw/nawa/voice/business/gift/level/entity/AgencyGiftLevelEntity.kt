/*
 * Groups two optional AgencyTop3Entity lists with an optional LeaderInfo; every field defaults to
 * null when absent.
 */
package com.nw.nawa.voice.business.gift.level.entity

import androidx.annotation.Keep

@Keep
data class AgencyGiftLevelEntity(
    val top3List: MutableList<AgencyTop3Entity>? = null,
    val lastTop3List: MutableList<AgencyTop3Entity>? = null,
    val leaderInfo: LeaderInfo? = null,
)
