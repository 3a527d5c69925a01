/*
 * Result holder for a prize list, gold amounts, flags and error details; every field has a
 * default, and all except errorCode stay mutable after construction.
 */
package com.nw.nawa.voice.business.room.game.egg.entity

import androidx.annotation.Keep

@Keep
data class EggResultEntity(
    var prizeItemList: List<EggPrizeEntity>? = null,
    var leftGold: Long = 0,
    var totalGold: Long = 0,
    var isShowAnim: Boolean = false,
    var isSuccess: Boolean = false,
    var isShowed: Boolean = false,
    var errorMsg: String? = null,
    val errorCode: Int = 0
)
