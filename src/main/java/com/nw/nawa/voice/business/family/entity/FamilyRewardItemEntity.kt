/*
 * Describes one prize by day, id and image URL, none nullable.
 */
package com.nw.nawa.voice.business.family.entity

import androidx.annotation.Keep

@Keep
data class FamilyRewardItemEntity(
    val day: Int = 0,
    val prizeId: Int = 0,
    val prizeImgUrl: String = ""
)
