package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity
import com.nw.nawa.voice.business.room.room_level.entity.RoomLevelInfo

/**
 * 当前用户工作室信息
 *
 */
@Keep
data class HomeMineRoomInfo(
    val avatar: String = "",
    val countryIcon: String = "",
    val frontCover: String = "",
    val roomDesc: String = "",
    val roomLevelInfo: RoomLevelInfo? = null,
    val title: String = "",
    val uid: Int = 0,
    val themeId: Int = 0,
    val themeName: String? = "",
    val themeIconUrl: String? = "",
    val vipInfo: VipInfoEntity? = null
)
