/*
 * Event carrying a nullable list of RoomSmallActivityEntity items; subscribers must handle a null
 * list.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.room_activity.RoomSmallActivityEntity

@Keep
data class EventRoomUpdateRoomActivity(val list: List<RoomSmallActivityEntity>?) : LiveEvent
