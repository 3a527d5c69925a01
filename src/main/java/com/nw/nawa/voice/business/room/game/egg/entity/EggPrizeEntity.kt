/*
 * One egg prize: its gold value, its images, its SVGA or MP4 animation and its count.
 */
package com.nw.nawa.voice.business.room.game.egg.entity

import androidx.annotation.Keep

/**
 * This is a plain class, so equals compares references, unlike the data classes beside it.
 */
@Keep
class EggPrizeEntity(
    /**
     * 赠送钻石数量
     */
    var goldPrice: Long = 0,

    var imgUrl: String? = null,

    /**
     * svga
     */
    var svgaUrl: String? = null,

    /**
     * mp4动画
     */
    var mp4Url: String? = null,

    var prizeImgUrl: String? = null,
    var prizeNum: Int = 0
)
