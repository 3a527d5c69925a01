/*
 * Holds a gift's level progress as progressNum toward targetNum; every field has a default.
 */
package com.nw.nawa.voice.business.gift.entity

import androidx.annotation.Keep

@Keep
data class GiftLevelEntity(
    val customLevel: Int = 0,
    val customUid: Int = 0,
    val giftId: Int = 0,
    val progressNum: Int = 0,
    val targetNum: Int = 0,
    val giftUrl: String = ""
) {

}
