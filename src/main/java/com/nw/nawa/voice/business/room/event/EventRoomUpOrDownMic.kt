/*
 * Event for moving on or off a mic seat, carrying the seat UI entity and an optional string-keyed
 * relation map that defaults to null.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.seat.entity.RoomMicRelationEntity
import seat.ui.SeatUIEntity

@Keep
data class EventRoomUpOrDownMic(
    val seatItemEntity: SeatUIEntity,
    val relationData: Map<String, RoomMicRelationEntity>? = null,
) : LiveEvent
