/*
 * Describes one room setting entry: a type code, a drawable resource id, a display name held as a
 * plain string, and a mutable lock flag that starts false.
 */
package com.nw.nawa.voice.business.room.room_setting.entity.setting

import androidx.annotation.Keep

@Keep
data class RoomSettingEntity(
    val type: Int,
    val drawableId: Int,
    val name: String,
    var isLock: Boolean = false,
) {
    /**
     * Codes step by 10 from 0 to 100, except TYPE_ROOM_LOCK_CHAT at 41, which sits between the 40
     * and 50 codes.
     */
    companion object {
        const val TYPE_ROOM_EDIT = 0 // 编辑房间信息
        const val TYPE_ROOM_SEAT = 10 // 座位设置
        const val TYPE_ROOM_THEME = 20 // 设置房间背景
        const val TYPE_ROOM_MIC_CONTROL = 30 // 上下麦管理
        const val TYPE_ROOM_MIC_MANAGER = 40 // 麦管理
        const val TYPE_ROOM_LOCK_CHAT = 41
        const val TYPE_ROOM_MANAGER = 50 // 房间管家管理
        const val TYPE_ROOM_BLACK = 60 // 房间黑名单
        const val TYPE_ROOM_LOCK = 70 // 房间上锁
        const val TYPE_ROOM_RECORD = 80 // 房间记录
        const val TYPE_ROOM_REWARD = 90 // 房间打赏
        const val TYPE_ROOM_MUSIC = 100 // 音乐
    }
}
