/*
 * Sender uid, nick, gift and count; every field has a default, and giftNum defaults to 1.
 */
package com.nw.nawa.voice.business.gift.entity

import androidx.annotation.Keep

@Keep
data class ChatGiftEntity(
    val uid: Int = 0,
    val nick: String? = "",
    val giftNum: Int = 1,
    val gift: GiftEntity? = null,
    val customNick: String? = "",
    val customAvatar: String? = ""
)
