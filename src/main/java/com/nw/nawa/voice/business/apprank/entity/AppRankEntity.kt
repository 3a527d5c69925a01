/*
 * Holds one user's row in a ranking: its rank, total and difference values, level numbers with
 * their pictures, medals and VIP data. Every property has a default, so an instance can be built
 * with no arguments.
 */
package com.nw.nawa.voice.business.apprank.entity

import androidx.annotation.Keep

import com.nw.nawa.voice.business.profile.entity.MedalEntity
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity

@Keep
data class AppRankEntity(
    val avatar: String? = "",
    val charmLevel: Int = 0,
    val charmLevelPic: String? = "",
    val countryIcon: String? = "",
    val experLevel: Int = 0,
    val experLevelPic: String? = "",
    val gender: Int = 0,
    val medalList: List<MedalEntity>? = null,
    val appNoStr: String? = "",
    val prettyTypeStr: String? = "",
    val nick: String? = "",
    val diffValueStr: String? = "0",
    val rank: Int = 0,
    val regionId: Int = 0,
    val totalNum: Double = 0.0,
    val diffValue: Double = 0.0,
    val uid: Int = 0,
    val vipInfo: VipInfoEntity? = null,
    val svipLevel: Int = 0
){

}
