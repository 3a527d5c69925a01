/*
 * Holds one family member's profile and ranking fields; memberType and isSelect are var, so
 * callers can change role or selection on an existing instance.
 */
package com.nw.nawa.voice.business.family.entity

import androidx.annotation.Keep

import com.nw.nawa.voice.business.profile.entity.MedalEntity

@Keep
data class FamilyMemberEntity(
    val uid: Int = 0,
    val appNoStr: String? = "",
    val nick: String? = "",
    val avatar: String? = "",
    val gender: Int = 0,
    var memberType: Int = 0,
    val charmLevelPic: String? = "",
    val countryIcon: String? = "",
    val experLevelPic: String? = "",
    val medalList: List<MedalEntity>? = null,
    val vipLevel: Int = 0,
    val svipLevel: Int = 0,
    val rank: Int = 0,
    val familyScoreStr: String? = "",
    var isSelect: Boolean = false
)
