package com.nw.nawa.voice.business.gift.level.entity

import androidx.annotation.Keep

/**
 * cp关系-右边用户
 */
@Keep
data class GiftCpRightUser(
    val avatar: String = "", val uid: Int = 0
)
