/*
 * Describes one prize, with a per-language name map and svga, mp4 or pag URLs; every field is
 * nullable and defaults to null.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep

@Keep
data class NewUserPrizeEntity(
    val prizeType: String? = null,
    val prizeImgUrl: String? = null,
    val prizeName: String? = null,
    val prizeNameI18n: HashMap<String?, String?>? = null,
    val svgaUrl: String? = null,
    val mp4Url: String? = null,
    val pagUrl: String? = null
)
