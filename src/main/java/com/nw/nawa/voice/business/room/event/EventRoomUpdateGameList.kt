/*
 * Event carrying a list of RoomGameInfo entries, posted through LiveEventBus as a LiveEvent.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.game.entity.RoomGameInfo

@Keep
data class EventRoomUpdateGameList(val list: List<RoomGameInfo>) : LiveEvent
