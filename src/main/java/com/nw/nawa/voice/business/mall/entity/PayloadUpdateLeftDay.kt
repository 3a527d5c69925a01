/*
 * Pairs an optional selected ShopEntity with a required day count, leftDay.
 */
package com.nw.nawa.voice.business.mall.entity

import androidx.annotation.Keep

@Keep
data class PayloadUpdateLeftDay(
    val selectData: ShopEntity? = null,
    val leftDay: Int
)
