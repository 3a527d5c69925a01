/*
 * Describes one room effect entry: a type code from the companion constants, drawable and string
 * resource ids, and mutable on/off and switch-visibility flags.
 */
package com.nw.nawa.voice.business.room.room_setting.entity.setting

import androidx.annotation.Keep

@Keep
data class RoomEffectEntity(
    val type: Int,
    val drawableId: Int,
    val nameStrId: Int,
    var isOpen: Boolean,
    var isShowSwitch: Boolean
) {
    /**
     * Type codes run from 0 to 7 with no gaps.
     */
    companion object {
        const val EFFECT_GIFT = 0 //礼物特效
        const val EFFECT_ENTER_ROOM = 1 // 进场特效
        const val EFFECT_FAST_MODE = 2  // 快速模式
        const val EFFECT_REWARD = 3 // 打赏特效
        const val EFFECT_CLEAR_CHAT = 4 // 一键清屏
        const val EFFECT_SOUND_EFFECT = 5 // 音效
        const val EFFECT_MIC_RELATION = 6 // 牵连麦位
        const val EFFECT_BANNER_SETTING = 7 // 房间横幅设置
    }
}
