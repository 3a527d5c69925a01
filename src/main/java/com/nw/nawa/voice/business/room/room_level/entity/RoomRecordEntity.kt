package com.nw.nawa.voice.business.room.room_level.entity

import androidx.annotation.Keep

/**
 * desc   : 房间记录 entity
 */
@Keep
data class RoomRecordEntity(
    val list: List<RoomRecordItemEntity>? = null,
    val lastId: Int = 0,
    val hasMore: Boolean = false
)
