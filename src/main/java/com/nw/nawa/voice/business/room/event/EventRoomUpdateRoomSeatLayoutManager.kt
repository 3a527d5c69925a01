/*
 * Event carrying the new mic count and the theme id as integers.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventRoomUpdateRoomSeatLayoutManager(val newMicNum: Int, val themeId: Int) : LiveEvent
