/*
 * Bundles an optional list of prize records, one optional prize record and a mutable count that
 * defaults to zero.
 */
package com.nw.nawa.voice.business.room.game.expand_bean.entity

import androidx.annotation.Keep

@Keep
data class BeanAchieveResultEntity(
	val activityPrizeList: List<BeanAchieveEntity>? = null,
	val activityPrizeVo: BeanAchieveEntity? = null,
	var totalTimes: Int = 0,
)
