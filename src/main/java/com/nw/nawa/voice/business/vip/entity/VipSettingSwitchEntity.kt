/*
 * Carries eight VIP setting switches as Int values, not Boolean, one field per setting, all
 * required at construction.
 */
package com.nw.nawa.voice.business.vip.entity

import androidx.annotation.Keep

@Keep
data class VipSettingSwitchEntity(
    val disableFollowRoom: Int,
    val chatPermission: Int,
    val hideLevelSwitch: Int,
    val rankHideSwitch: Int,
    val hideAccessSwitch: Int,
    val hideOnlineSwitch: Int,
    val hideEnterRoomSwitch: Int,
    val notifyBannerSwitch: Int
)
