/*
 * Holds four optional resource URLs, one per media format, each null unless set.
 */
package com.nw.nawa.voice.manager.resdown

import androidx.annotation.Keep

@Keep
data class FileResEntity(
    val svgaUrl: String? = null,
    val mp4Url: String? = null,
    val pagUrl: String? = null,
    val mp3Url: String? = null,
)
