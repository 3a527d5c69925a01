package com.nw.nawa.voice.business.room.room_level.entity

import androidx.annotation.Keep

/**
 * desc   : 房间记录 item entity
 */
@Keep
data class RoomRecordItemEntity(
    val id: Int = 0,
    val roomUid: Int = 0,
    val uid: Int = 0,
    val targetUid: Int = 0,
    val createTime: Long = 0L,
    val i18Msg: String = ""
)
