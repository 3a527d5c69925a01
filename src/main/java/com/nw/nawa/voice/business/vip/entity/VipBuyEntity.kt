/*
 * Describes one VIP purchase option; every field has a default, so it can be built without
 * arguments.
 */
package com.nw.nawa.voice.business.vip.entity

import androidx.annotation.Keep

@Keep
data class VipBuyEntity(
    val vipId: Int = 0,
    val days: Int = 0,
    val goldNum: Int = 0,   // 金豆数量
    val useDays: Int = 0,   // 使用天数
    val vipLevel: Int = 0,  // vip等级
    val skipUri: String = "" // 跳转地址
)
