package com.nw.nawa.voice.business.gift.content.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.gift.entity.GiftEntity

/**
 * 礼物Tab
 * 包括名称 id 存在的礼物集合数据
 */
@Keep
data class GiftTabEntity(
    val tabId: Int,
    val tabName: String,
    var giftList: List<GiftEntity>,
)
