package com.nw.nawa.voice.business.gift.level.entity

import androidx.annotation.Keep

/**
 * @Describe: CP模式，契约模式等级
 */
@Keep
data class GiftLevelWealthEntity(
    val curLevelUserGoldNum: Long = 0L,
    val leftGoldNum: Long = 0L,
    val levelPic: String = "",
    val levelSeq: Int = 0,
    val rightGoldNum: Long = 0L,
    val uid: Int = 0,
    val maxLevel:Boolean = false,

    )
