/*
 * One top-three entry: uid, avatar, topNum and optional VIP info, defaulting to zero, empty string
 * or null.
 */
package com.nw.nawa.voice.business.gift.level.entity

import androidx.annotation.Keep

import com.nw.nawa.voice.business.profile.entity.VipInfoEntity

@Keep
data class AgencyTop3Entity(
    val uid: Int = 0,
    val avatar: String? = "",
    val topNum: Int = 0,
    val vipInfo: VipInfoEntity? = null,
)
