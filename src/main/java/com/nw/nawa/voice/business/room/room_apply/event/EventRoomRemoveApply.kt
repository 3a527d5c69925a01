/*
 * Delivers one integer applyUid value through LiveEventBus as a LiveEvent.
 */
package com.nw.nawa.voice.business.room.room_apply.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventRoomRemoveApply(val applyUid: Int) : LiveEvent
