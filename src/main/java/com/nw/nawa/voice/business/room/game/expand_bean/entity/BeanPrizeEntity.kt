/*
 * Mutable prize record with price, media links and quantity; numbers default to zero and strings
 * to null, so an instance built with no arguments is valid.
 */
package com.nw.nawa.voice.business.room.game.expand_bean.entity

import androidx.annotation.Keep

@Keep
data class BeanPrizeEntity(
	var prizeId: Long = 0,
	var prizeName: String? = null,
	var goldPrice: Long = 0,
	var imgUrl: String? = null,
	var svgaUrl: String? = null,
	var mp4Url: String? = null,
	var prizeType: Int = 0,
	var prizeImgUrl: String? = null,
	var prizeNum: Int = 0,
	var prizeTotalPrice: Long = 0,
)
