/*
 * Mutable data holder for one prize record; every field defaults to zero or null, so it can be
 * built without arguments.
 */
package com.nw.nawa.voice.business.room.game.egg.entity

import androidx.annotation.Keep

@Keep
data class EggRecordEntity(
    var prizeId : Long = 0,
    var prizeName : String? = null,
    var goldPrice : Long = 0,
    var prizeImgUrl : String? = null,
    var prizeNum : Int = 0,
    var totalValue : Long = 0,
    var createTime : Long = 0
)
