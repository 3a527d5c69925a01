/*
 * Per-day reward with a prize count and nullable image, type and SVGA, PAG and MP4 URLs.
 */
package com.nw.nawa.voice.business.like.entity

import androidx.annotation.Keep

@Keep
data class LikeRankRewardEntity(
    val day: Int,
    // number of prizes
    val prizeNum: Int,
    val prizeImgUrl: String?,
    val prizeType: String?,
    val svgaUrl: String?,
    val pagUrl: String?,
    val mp4Url: String?
)
