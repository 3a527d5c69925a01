/*
 * Wraps one CpGiftEntity as a LiveEvent for delivery through the event bus.
 */
package com.nw.nawa.voice.manager.socketio

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.manager.socketio.entity.CpGiftEntity

@Keep
data class EventCpAppGift(val data: CpGiftEntity) : LiveEvent
