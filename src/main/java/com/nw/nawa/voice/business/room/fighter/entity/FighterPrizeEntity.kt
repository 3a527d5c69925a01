/*
 * Holds a prize record's fields in an immutable data class; every property has a default, so any
 * subset can be passed.
 */
package com.nw.nawa.voice.business.room.fighter.entity

import androidx.annotation.Keep

/**
 * Keep shields the class from code shrinking.
 */
@Keep
data class FighterPrizeEntity(
    val prizeId: Int = 0,
    val prizeImgUrl: String? = "",
    val prizeNum: Int = 0,
    val prizePreviewUrl: String? = "",
    val prizeType: String? = "",
    val seqNo: Int = 0,
    val type: Int = 0,
    val value: Int = 0,
    val winnerType: Int = 0,
    val winnerTypeName: String? = ""
)
