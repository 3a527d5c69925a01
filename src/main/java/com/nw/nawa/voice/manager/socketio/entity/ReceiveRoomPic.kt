/*
 * Carries a room picture URL, its width and height, and optional user info.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity

@Keep
data class ReceiveRoomPic(
    val picUrl: String,
    val w: Int,
    val h: Int,
    val userInfo: UserInfoEntity?
)
