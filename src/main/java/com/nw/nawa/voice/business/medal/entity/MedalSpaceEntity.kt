/*
 * Summary of one user's medal space: profile details, VIP info, medal level and its picture, medal
 * count, rank and total.
 */
package com.nw.nawa.voice.business.medal.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity

@Keep
data class MedalSpaceEntity(
	val avatar: String? = "",
	val medalLevel: Int = 0,
	val medalLevelPic: String? = "",
	val medalTotalNum: Int = 0,
	val nick: String? = "",
	val rank: Int = 0,
	val total: Int = 0,
	val uid: Int = 0,
	val userVipInfoDTO: VipInfoEntity? = null,
)
