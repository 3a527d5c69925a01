/*
 * Immutable record of one lucky-gift event: the sender's profile display fields, a target uid,
 * gift names keyed by string, and gold figures. Only isTypeLucky can change after construction.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.MedalEntity
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity

@Keep
data class LuckGiftEntity(
    val roomUid: Int,
    val uid: Int,
    val nick: String?,
    val avatar: String?,
    val experLevelPic: String?,
    val charmLevelPic: String?,
    val medalList: List<MedalEntity>?,
    val vipInfo: VipInfoEntity?,
    val hideLevelSwitch: Int,
    val experLevelHidePic: String?,
    val charmLevelHidePic: String?,
    val roleType: Int,
    val memberLevel: Int = 0,
    val memberLevelPic: String?,
    val targetUid: Int = 0,
    val giftName: String?,
    val giftNameI18n: Map<String, String>?,
    val proportions: String?,
    val outputGold: Long,
    val totalGoldNum: Long,
    val proportion: Long,
    val poolGold: Long,
    val time: Long,
    var isTypeLucky: Boolean = false
)
