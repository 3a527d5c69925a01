/*
 * Wraps a RoomLevelUpdateEntity as a LiveEventBus event; @Keep shields the class from shrinking
 * and renaming.
 */
package com.nw.nawa.voice.manager.socketio

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.manager.socketio.entity.RoomLevelUpdateEntity

@Keep
data class EventRoomLevelUpdate(val data: RoomLevelUpdateEntity) : LiveEvent
