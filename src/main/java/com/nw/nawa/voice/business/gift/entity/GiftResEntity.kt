package com.nw.nawa.voice.business.gift.entity

import androidx.annotation.Keep

/**
 *  @title : 礼物资源实体类
 */
@Keep
data class GiftResEntity(
    val giftPanelList: List<GiftEntity>?,
    val giftVersion: String?,
    //赠送数量
    val giftNumList: List<Int>
)
