/*
 * Describes one selectable mic-up mode with its id, display text and a mutable selection flag.
 */
package com.nw.nawa.voice.business.room.room_setting.entity

import androidx.annotation.Keep

@Keep
data class MicModeEntity(
    /**
     * 上麦方式 id  0:房间所有人 , 1:仅房主邀请 , 2:房间成员  3申请
     */
    val modeId: Int,

    /**
     * 显示内容
     */
    val content: String,

    /**
     * 选择状态
     */
    var isSelect: Boolean,
) {
    /**
     * These constants name the four modeId values, 0 through 3.
     */
    companion object {
        const val MODE_EVERYONE_IN_ROOM = 0
        const val MODE_INVITE_ONLY = 1
        const val MODE_ROOM_MEMBER = 2
        const val MODE_MIC_APPLY = 3
    }
}
