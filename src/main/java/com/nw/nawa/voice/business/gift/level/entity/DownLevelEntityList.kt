/*
 * Pairs a roomUid with an optional UpgradeLevelEntity list, defaulting to 0 and null.
 */
package com.nw.nawa.voice.business.gift.level.entity

import androidx.annotation.Keep

@Keep
data class DownLevelEntityList(
    val roomUid: Int = 0,
    val giftLevelInfoList: MutableList<UpgradeLevelEntity>? = null
)
