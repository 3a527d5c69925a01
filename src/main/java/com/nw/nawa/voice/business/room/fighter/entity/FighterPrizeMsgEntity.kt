/*
 * Carries a prize message's fields; all six must be given, since none has a default.
 */
package com.nw.nawa.voice.business.room.fighter.entity

import androidx.annotation.Keep

@Keep
data class FighterPrizeMsgEntity(
    val avatar: String?,
    val nick: String?,
    val giftUrl: String?,
    val goldNum: Int,
    val roomUid: Int,
    val boxLevel: Int,
)
