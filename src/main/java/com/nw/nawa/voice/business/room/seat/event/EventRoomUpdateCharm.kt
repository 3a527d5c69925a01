/*
 * LiveEventBus event that carries one SeatUIEntity for a charm update.
 */
package com.nw.nawa.voice.business.room.seat.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import seat.ui.SeatUIEntity

@Keep
data class EventRoomUpdateCharm(
    val seatUIEntity: SeatUIEntity
) : LiveEvent
