/*
 * Wraps one room chat item UI entity so LiveEventBus subscribers can receive it.
 */
package com.nw.nawa.voice.business.room.public_chat.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity

@Keep
data class EventRoomAddPublicChatMsg(val msg: RoomChatItemUIEntity) : LiveEvent
