/*
 * Event signalling a seat-count change that carries only the theme id.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventRoomSeatNumChange(val themeId: Int) : LiveEvent
