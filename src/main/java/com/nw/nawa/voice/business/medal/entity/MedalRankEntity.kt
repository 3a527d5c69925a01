package com.nw.nawa.voice.business.medal.entity

import androidx.annotation.Keep

/**
 * 勋章墙  勋章墙榜单的  me - total 总数，me - rank 排名
 */
@Keep
data class MedalRankEntity (
	val ranks: List<MedalRankItemEntity>? = null,
	val meRank: MedalRankItemEntity? = null
)
