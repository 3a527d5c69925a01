/*
 * Holds one room's profile for display, with cover, description, member count, level experience
 * and info, medals and the top three charm and wealth rank entries.
 */
package com.nw.nawa.voice.business.room.room_level.entity

import androidx.annotation.Keep

import com.nw.nawa.voice.business.profile.entity.MedalEntity

@Keep
data class RoomProfileEntity(
    val attentionRoomFlag: Boolean = false,
    val avatar: String? = "",
    val charmRankTop3: List<RoomRankTop3Entity>? = null,
    val countryIcon: String? = "",
    val curRoomMemberNum: Int = 0,
    val frontCover: String? = "",
    val joinRoomMemberFlag: Boolean = false,
    val medalList: List<MedalEntity>? = null,
    val appNoStr: String? = "",
    val roomDesc: String? = "",
    val roomLevelExperience: Double = 0.0,
    val roomLevelInfo: RoomLevelInfo? = null,
    val title: String? = "",
    val uid: Int = 0,
    val wealthRankTop3: List<RoomRankTop3Entity>? = null
)
