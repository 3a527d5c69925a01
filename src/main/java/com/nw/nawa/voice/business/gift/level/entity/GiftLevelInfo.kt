package com.nw.nawa.voice.business.gift.level.entity

import androidx.annotation.Keep

/**
 * @Describe: 礼物墙等级信息
 */

@Keep
data class GiftLevelInfo(
    val level: Int = 0,

    val needMax: Int = 0,

    val picUrl: String = "",

    )
