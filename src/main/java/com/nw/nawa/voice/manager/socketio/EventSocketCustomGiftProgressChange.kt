/*
 * Wraps an EventGiftLevelEntity as a LiveEventBus event; data class equality and hashing follow
 * that single payload.
 */
package com.nw.nawa.voice.manager.socketio

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.manager.socketio.entity.EventGiftLevelEntity

@Keep
data class EventSocketCustomGiftProgressChange(val data: EventGiftLevelEntity) : LiveEvent
