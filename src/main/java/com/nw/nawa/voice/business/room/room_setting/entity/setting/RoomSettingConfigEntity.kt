/*
 * Room setting config; every field defaults to false or zero, so a no-argument instance has
 * everything off.
 */
package com.nw.nawa.voice.business.room.room_setting.entity.setting

import androidx.annotation.Keep

@Keep
data class RoomSettingConfigEntity(
    val hasHideShareEdit: Boolean = false,
    val dalvoTecCoin: Int = 0, // 房间背景价格
    val dalvoTecDay: Int = 0,  // 房间背景天数
    val ludoSwitch: Boolean = false // 鲁多开关
)
