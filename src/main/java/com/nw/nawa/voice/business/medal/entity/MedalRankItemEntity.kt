/*
 * One user's row in the medal wall ranking, with profile details, VIP info, rank position and a
 * score total kept as both number and text.
 */
package com.nw.nawa.voice.business.medal.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity

@Keep
data class MedalRankItemEntity (

	val avatar: String? = "",
	val appNoStr: String? = "",
	val nick: String? = "",
	val rank: Int = 0,
	val total: Double = 0.0,
	val totalStr: String? = "",
	val uid: Int = 0,
	val userVipInfoDTO: VipInfoEntity? = null,
)
