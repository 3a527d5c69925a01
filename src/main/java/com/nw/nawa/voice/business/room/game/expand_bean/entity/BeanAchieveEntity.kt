/*
 * Mutable holder for one prize record; every field has a default, so it can be built with no
 * arguments and filled in later.
 */
package com.nw.nawa.voice.business.room.game.expand_bean.entity

import androidx.annotation.Keep

@Keep
data class BeanAchieveEntity(
    var prizeId: Long = 0,
    var prizeNum: Int = 0,
    var day: Int = 0,
    var prizeImgUrl: String? = null,
    var prizeType: String? = null,
    var prizeOtherInfo: Int = 0,
    var prizeName: String? = null,
)
