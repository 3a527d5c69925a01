/*
 * Holds a room's daily gift total and per-seat charm list, nullable.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class RoomCharmEntity(
    val roomUid: Int,
    val sendGiftDay: Double,//当天累计礼物值
    val charmValueList: MutableList<RoomSeatCharmEntity>?
)
