/*
 * Holds one prize record row: prize identity, name, image, gold price, count, total value and
 * creation time.
 */
package com.nw.nawa.voice.business.room.game.expand_bean.entity

import androidx.annotation.Keep

@Keep
data class BeanRecordEntity(
    var prizeId: Long = 0L,
    var prizeName: String? = null,
    var goldPrice: Long = 0L,
    var prizeImgUrl: String? = null,
    var prizeNum: Int = 0,
    var totalValue: Long = 0L,
    var createTime: Long = 0L
)
