/*
 * Fixed coin option whose var isSelect allows toggling selection in place.
 */
package com.nw.nawa.voice.business.room.lucky_bag.entity

import androidx.annotation.Keep

@Keep
data class ValnoToCoinEntity(
    // 固定面额
    val coin: Int = 0,

    // 是否选中
    var isSelect: Boolean = false,
)
