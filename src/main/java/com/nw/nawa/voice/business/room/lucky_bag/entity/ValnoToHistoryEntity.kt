/*
 * Holds one history row. Every field has a default (0, empty string, false, or pageNo 1), so a row
 * built with missing values never holds null by default. Only pageNo and isExpand are var, so they
 * can change after construction.
 */
package com.nw.nawa.voice.business.room.lucky_bag.entity

import androidx.annotation.Keep

@Keep
data class ValnoToHistoryEntity(
    val amount: Int = 0,
    val giftNum: Int = 0,
    val avatar: String? = "",
    val roomAppNoStr: String? = "",
    val experLevelPic: String? = "",
    val giftUrl: String? = "",
    val nick: String? = "",
    val num: Int = 0,
    val gold: Int = 0,
    val redPacketId: String? = "",
    val roomUid: Int = 0,
    val uid: Int = 0,
    val type: Int = 0,
    var pageNo: Int = 1,
    var isExpand: Boolean = false
)
