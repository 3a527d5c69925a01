package com.nw.nawa.voice.business.svip.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.MedalEntity

/** One user on the SVIP rank list, with the levels and medals shown on the row. */
@Keep
data class SVipRankEntity(
    val uid: Int = 0,
    val nick: String? = null,
    val avatar: String? = null,
    val gender: Int = 0,
    val svipLevel: Int = 0,
    val vipLevel: Int = 0,
    val regionPic: String? = null,
    val expLevelPic: String? = null,
    val charmLevelPic: String? = null,
    val medalList: List<MedalEntity>? = null
)
