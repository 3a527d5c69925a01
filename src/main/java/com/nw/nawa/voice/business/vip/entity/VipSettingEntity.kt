package com.nw.nawa.voice.business.vip.entity

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

/**
 * switch is a var so a setting can be toggled in place while the rest stays fixed.
 */
@Keep
data class VipSettingEntity(
    val type: Int,//1:屏蔽关注 2:语音勿扰 3:隐藏等级 4:隐藏排名 5:隐藏访客消息 6:隐藏在线状态 7:隐藏进房动效 8:关闭系统消息横幅
    @DrawableRes val drawableId: Int,
    val title: String,
    val content: String,//描述
    val vipLimit: Int,//vip等级限制
    var switch: Boolean
) {
    /**
     * These codes match the numbered list on type (1 to 8). Only TYPE_CLOSE_BANNER is global.
     */
    companion object {

        const val TYPE_NOT_FOLLOW = 1//屏蔽关注

        const val TYPE_NOT_DISTURB = 2//语音勿扰

        const val TYPE_HIDE_LEVEL = 3//隐藏等级

        const val TYPE_HIDE_RANK = 4//隐藏排名

        const val TYPE_HIDE_ACCESS = 5//隐藏访客消息

        const val TYPE_HIDE_ONLINE = 6//隐藏在线状态

        const val TYPE_HIDE_ENTER_ROOM = 7//隐藏进房动效

        const val TYPE_CLOSE_BANNER = 8//全局：关闭系统消息横幅
    }
}
