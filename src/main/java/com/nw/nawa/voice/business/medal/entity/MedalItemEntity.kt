package com.nw.nawa.voice.business.medal.entity

import androidx.annotation.Keep

/**
 * 勋章墙  勋章item
 */
@Keep
data class MedalItemEntity(
	val medalDesc: String? = "",
	val medalName: String? = "",
	val picUrl: String? = "",
	val upgradeValue: Int = 0,
	val vggUrl: String? = "",
	val pagUrl: String? = "",
)
