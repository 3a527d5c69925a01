package com.nw.nawa.voice.business.medal.entity

import androidx.annotation.Keep

/**
 * 提示获得勋章时的弹窗数据
 */
@Keep
data class NewMedalGetEntity(
    /**
     * 勋章id
     */
    val medalId:Int = 0,

    /**
     * 要兑换的积分
     */
    val integral: Int = 0,

    /**
     * 勋章名称
     */
    val medalName: String? = null,

    /**
     * 勋章图标
     */
    val picUrl: String? = null,

    /**
     * 勋章特效
     */
    val vggUrl: String? = null,
)
