package com.nw.nawa.voice.business.gift.level.entity

import androidx.annotation.Keep

/**
 * cp关系-左边用户
 */
@Keep
data class GiftCpLeftUser(
    val avatar: String = "", val uid: Int = 0
)
