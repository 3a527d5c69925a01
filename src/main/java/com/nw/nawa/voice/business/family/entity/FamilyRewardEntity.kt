/*
 * Groups a nullable list of prize items under a numeric level.
 */
package com.nw.nawa.voice.business.family.entity

import androidx.annotation.Keep

@Keep
data class FamilyRewardEntity(
    val level: Int = 0,
    val prizeInfoList: List<FamilyRewardItemEntity>? = null
)
