/*
 * Immutable prize record tied to a day count, with zero and empty-string defaults.
 */
package com.nw.nawa.voice.business.main.entity

import androidx.annotation.Keep

@Keep
data class AnniversaryRewardEntity(
    val days: Int = 0,
    val prizeId: Int = 0,
    val prizeImgUrl: String = "",
    val prizeName: String = ""
)
