/*
 * Ranked LikeRankEntity list and a separate meRank entry, both nullable, plus diffTime.
 */
package com.nw.nawa.voice.business.like.entity

import androidx.annotation.Keep

@Keep
data class LikeRankListEntity(
    val ranks: List<LikeRankEntity>?,
    val meRank: LikeRankEntity?,
    val diffTime: Long
)
