/*
 * Holds the profile data shown for one user, plus a selection flag; every field has a default, so
 * an instance can be built with any subset of values.
 */
package com.nw.nawa.voice.business.room.room_share.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.MedalEntity
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity

@Keep
data class ShareUserEntity(
    val uid: Int = 0,
    val appNoStr: String? = null,
    var nick: String? = null,
    var avatar: String? = null,
    var gender: Int = 0,
    var charmLevelPic: String? = null,
    val countryIcon: String? = null,
    var experLevelPic: String? = null,
    val medalList: List<MedalEntity>? = null,
    val vipInfo: VipInfoEntity? = null,
    var isSelect: Boolean = false
)
