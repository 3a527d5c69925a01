package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

/**
 * Both flags default to false (off) when they are not passed.
 */
@Keep
data class SendSelfConfigEntity(
    val blockLuckyGift: Boolean = false, // 礼物返送屏蔽配置true开启 false关闭
    val sendSelf: Boolean = false, // 送礼给自己屏蔽配置 true开启 false关闭
)
