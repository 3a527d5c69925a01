/*
 * Bundles a room's uid, its online count and a nullable list of member profiles.
 */
package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

import com.nw.nawa.voice.business.profile.entity.UserInfoEntity

@Keep
data class RoomMemberEntity(
    val memberList: List<UserInfoEntity>?,
    val onlineNum: Int,
    val roomUid: Int
)
