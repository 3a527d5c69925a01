/*
 * Event for a seat click, which identifies the seat by its data position.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventRoomClickSeat(val dataPos: Int) : LiveEvent
