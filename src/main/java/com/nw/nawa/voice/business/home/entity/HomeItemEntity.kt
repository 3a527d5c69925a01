/*
 * Holds one home-list room entry as immutable data; text fields and the nested top info may be
 * null, while numbers and flags always have values.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep

@Keep
data class HomeItemEntity(
    val avatar: String?,
    val boxLevel: Int,
    val countryIcon: String?,
    val degree: Int,
    val frontCover: String?,
    val roomDesc: String?,
    val regionSimpleCode: String?,
    val appNoStr: String?,
    val roomTopInfo: RoomTopInfoEntity?,
    val title: String?,
    val uid: Int,
    val themeId: Int,
    val themeName: String?,
    val themeIconUrl: String?,
    val roomLevelPic: String?,
    val hasRoomCoverGif: Boolean,
    val hasRoomCoverFrame: Boolean,
    val hasWheel: Boolean,
    val hasRedPacket: Boolean,
    val hasLudo: Boolean
)
