/*
 * Holds received input text, the isShowDanMu flag, and user info that may be null.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

import com.nw.nawa.voice.business.profile.entity.UserInfoEntity

@Keep
data class ReceiveInputText(
    val inputText: String,
    val isShowDanMu: Boolean,
    val userInfo: UserInfoEntity?
)
