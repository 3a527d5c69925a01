package com.nw.nawa.voice.business.room.lucky_bag.entity

import androidx.annotation.Keep

/**
 * Unlike ValnoToHistoryEntity, strings default to null, and amount and uid are Long, so copying
 * between them needs conversion.
 */
@Keep
data class ValnoToInfo(
    val redPacketId: String? = null,
    val nick: String? = null,
    val avatar: String? = null,
    val experLevelPic: String?=null,
    val experLevelHidePic: String?=null,
    val giftUrl: String? = null,
    val amount: Long = 0,
    val uid: Long = 0,
    val num: Int = 0,
    val giftNum: Int = 0,
    val hideLevelSwitch: Int = 0,
    val roomUid: Int = 0,
    val type: Int = 0,
    val startTime: Long = 0,
)
