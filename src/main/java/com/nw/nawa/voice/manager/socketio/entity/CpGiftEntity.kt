/*
 * Bundles nullable left and right UserInfoEntity values, a nullable GiftEntity and a giftNum, with
 * no defaults, so callers must pass all four.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity

@Keep
data class CpGiftEntity(
    val leftUser: UserInfoEntity?,
    val rightUser: UserInfoEntity?,
    val giftNum: Int,
    val gift: GiftEntity?
)
