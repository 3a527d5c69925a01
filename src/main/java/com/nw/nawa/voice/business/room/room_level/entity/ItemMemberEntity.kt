/*
 * Immutable record of one member's profile, level, medal and score fields, where every property
 * has a default so an instance can be built from any subset.
 */
package com.nw.nawa.voice.business.room.room_level.entity

import androidx.annotation.Keep

import com.nw.nawa.voice.business.profile.entity.MedalEntity
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity

/**
 * Nullable strings default to empty rather than null, while medalList and vipInfo default to null,
 * so readers must handle both.
 */
@Keep
data class ItemMemberEntity(
    val avatar: String? = "",
    val charmLevel: Int = 0,
    val charmLevelPic: String? = "",
    val countryIcon: String? = "",
    val experLevel: Int = 0,
    val experLevelPic: String? = "",
    val gender: Int = 0,
    val medalList: List<MedalEntity>? = null,
    val memberLevel: Int = 0,
    val memberLevelPic: String? = "",
    val appNoStr: String? = "",
    val nick: String? = "",
    val roleType: Int = 0,
    val score: Double = 0.0,
    val uid: Int = 0,
    val vipInfo: VipInfoEntity? = null
)
