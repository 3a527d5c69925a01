/*
 * Groups an emoji resource, a list of integers and a user profile, each of which may be null.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.entity.EmojiResEntity

@Keep
data class ReceiveEmoji(
    val res: EmojiResEntity?,
    val result: List<Int>?,
    val userInfo: UserInfoEntity?
)
