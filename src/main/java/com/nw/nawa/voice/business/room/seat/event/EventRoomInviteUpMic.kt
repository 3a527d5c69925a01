/*
 * LiveEventBus event that wraps a single RoomInviteUpMic payload for its subscribers.
 */
package com.nw.nawa.voice.business.room.seat.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.manager.socketio.entity.RoomInviteUpMic

@Keep
data class EventRoomInviteUpMic(
    val data: RoomInviteUpMic
) : LiveEvent
