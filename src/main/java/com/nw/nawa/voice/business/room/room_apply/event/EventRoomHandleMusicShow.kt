/*
 * LiveEventBus event carrying a single boolean flag named isUpMic.
 */
package com.nw.nawa.voice.business.room.room_apply.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventRoomHandleMusicShow(val isUpMic: Boolean) :
    LiveEvent
