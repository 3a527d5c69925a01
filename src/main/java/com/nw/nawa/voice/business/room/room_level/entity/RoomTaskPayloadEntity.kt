/*
 * Carries an integer type code naming which refresh of the task page is requested.
 */
package com.nw.nawa.voice.business.room.room_level.entity

import androidx.annotation.Keep

/**
 * 房间任务页刷新事件
 */
@Keep
data class RoomTaskPayloadEntity(
    val type: Int
) {
    companion object {
        /**
         * 刷新当前任务页数据
         */
        const val TYPE_PAGE_UPDATE = 1
    }
}
