/*
 * Wraps one LuckGiftEntity as a LiveEvent for delivery through the event bus.
 */
package com.nw.nawa.voice.manager.socketio

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.manager.socketio.entity.LuckGiftEntity

@Keep
data class EventLuckyGiftPrize(val luckyGiftPrize: LuckGiftEntity) : LiveEvent
