package com.nw.nawa.voice.business.medal.entity

import androidx.annotation.Keep

/**
 * Every field has a default, so a no-argument constructor exists; only isPurse is mutable.
 */
@Keep
data class BadgeMedalEntity(
    // 勋章id
    val medalId: Int = 0,
    // 勋章名称
    val medalName: String? = null,
    // 勋章静态图片
    val picUrl: String? = null,
    // 勋章动态图片
    val vggUrl: String? = null,
    // 是否被跳过本期 1是 0否
    var isPurse: Int = 0,
    // 预设天数
    val days: Int = 0,
    // 是否有时间限制
    val hasTimeLimit: Boolean = false,
    // 前端显示的描述
    val conditionDescription: String? = null
)
