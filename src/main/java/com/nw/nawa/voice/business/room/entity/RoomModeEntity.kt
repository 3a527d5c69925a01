/*
 * Describes a room theme with mic rules, background image, theme id and name, plus numeric codes
 * for room modes.
 */
package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

@Keep
data class RoomModeEntity(
    val micRuleList: List<MicRuleEntity>? = null,
    val picUrl: String = "", //背景图
    val themeId: Int = 0, //主题id
    val themeName: String = "", //主题名
) {
    /**
     * Mode codes run from 1 to 5.
     */
    companion object {
        const val MODE_CHAT = 1 //聊天
        const val MODE_MUSIC = 2 //音乐
        const val MODE_BIRTHDAY = 3 //生日
        const val MODE_POETRY = 4 //诗词
        const val MODE_CP = 5 //CP
    }
}
