package com.nw.nawa.voice.business.svip.entity

import androidx.annotation.Keep

/**
 * One SVIP reward that points can be exchanged for. leftCount is how many are left (0 greys the
 * row out); prizeType "vip" rewards are described locally, other types ask the server for the
 * prize name.
 */
@Keep
data class SVipRewardEntity(
    val prizeId: Int = 0,
    val prizeType: String? = null,
    val prizeName: String? = null,
    val prizeUrl: String? = null,
    val prizePoint: Int = 0,
    val quantity: Int = 0,
    val leftCount: Int = 0,
    var isSelect: Boolean = false
)
