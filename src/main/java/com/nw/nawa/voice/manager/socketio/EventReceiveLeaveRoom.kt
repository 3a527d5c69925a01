package com.nw.nawa.voice.manager.socketio

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.manager.socketio.entity.RoomEnterRoom

/**
 * 进出房间
 */
@Keep
data class EventReceiveLeaveRoom(val data:RoomEnterRoom): LiveEvent
