/*
 * Event requesting a room join, with a flag for whether the join dialog should show.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventReqJoinRoom(val isNeedShowJoinRoomDialog: Boolean) : LiveEvent
