package com.nw.nawa.voice.business.gift.level.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.MedalEntity
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity

/**
 *  礼物等级升级
 * */
@Keep
data class UpgradeLevelEntity(
    val uid: Int = 0,
    val nick: String = "",
    val avatar: String = "",
    val experLevelPic: String = "",
    val charmLevelPic: String = "",
    val medalList: List<MedalEntity>? = null,
    val vipInfo: VipInfoEntity? = null,
    val hideLevelSwitch: Int = 0,
    val experLevelHidePic: String = "",
    val charmLevelHidePic: String = "",
    val roleType: Int = 0,
    val memberLevel: Int = 0,
    val memberLevelPic: String = "",
    val roomUid: Int = 0,
    val experience: Int = 0,
    val giftId: Int = 0,
    val giftName: String = "",
    val giftNameI18n: Map<String, String>? = null,
    val giftLevelInfo: GiftLevelInfo? = null,
    val nextGiftLevelInfo: GiftLevelInfo? = null,
)
