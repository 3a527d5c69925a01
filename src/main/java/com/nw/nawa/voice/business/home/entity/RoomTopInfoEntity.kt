/*
 * Groups three nullable user lists, charmRankVos, richRankVos and roomMembers, which have no
 * defaults, so every caller must pass all three.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity

@Keep
data class RoomTopInfoEntity(
    val charmRankVos: List<UserInfoEntity>?,
    val richRankVos: List<UserInfoEntity>?,
    val roomMembers: List<UserInfoEntity>?
)
