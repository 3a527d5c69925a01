/*
 * Per-day prize entry; its default values let it be built without arguments.
 */
package com.nw.nawa.voice.business.home.sign

import androidx.annotation.Keep

@Keep
data class PrizeItem(
    val day: Int = 0,
    val prizeImgUrl: String = "",
)
