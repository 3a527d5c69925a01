/*
 * Immutable record of a finished gift send: the sender's identity and custom identity, the gift
 * and its count, the recipient users, two self-related flags, and the total gold price.
 */
package com.nw.nawa.voice.business.gift.content.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.manager.socketio.entity.TargetUserEntity

@Keep
data class SendGiftSuccessEntity(
    val avatar: String?,
    val gift: GiftSendBean?,
    val giftId: Int,
    val customLevel: Int,
    val customNick: String?,
    val customAvatar: String?,
    val giftNum: Int,
    val nick: String?,
    val targetUsers: List<TargetUserEntity>?,
    val uid: Int,
    val removeMyself: Boolean,
    val hasSelf: Boolean,
    /*** 总共送出礼物的价格**/
    val totalGoldNum: Int
)
