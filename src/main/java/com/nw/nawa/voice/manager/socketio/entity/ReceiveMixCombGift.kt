/*
 * Pairs a received gift with user info, each null when absent.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity

@Keep
data class ReceiveMixCombGift(
    val receiveGift: ReceiveGiftEntity? = null,
    val userInfo: UserInfoEntity? = null
)
