package com.nw.nawa.voice.business.svip.entity

import androidx.annotation.Keep

/**
 * Only the three URL fields have defaults; the prize fields must be passed.
 */
@Keep
data class SVipPrizeEntity(
    val prizeName:Int,//礼包名称
    val prizeContent:Int,//礼包内容
    val prizeImg:Int,//礼包图标
    val pagUrl:String?="",//pagUrl
    val mp4Url:String?="",//mp4Url
    val svgaUrl:String?="",//svgaUrl
)
