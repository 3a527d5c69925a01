/*
 * Per-user gift settings: a country-display flag and a nullable list of integer gift types.
 */
package com.nw.nawa.voice.business.gift.entity

import androidx.annotation.Keep

@Keep
data class GiftConfigEntity(
    val uid: Int = 0,
    val showGiftCountry: Boolean = false,
    val giftTypeList: MutableList<Int>? = null
)
