package com.nw.nawa.voice.business.medal.entity

import androidx.annotation.Keep

/**
 * String fields default to empty yet stay nullable; only picUrl is mutable.
 */
@Keep
data class LockFiledEntity(
    // 阶段ID
    val filedId: Int = 0,
    // 当前阶段状态 0未点亮 1已点亮
    val filedStatus: Int = 0,
    // 跳转url
    val skipUri: String? = "",
    // 跳转描述
    val tipMsg: String? = "",
    // 占位图
    var picUrl: String? = ""
)
