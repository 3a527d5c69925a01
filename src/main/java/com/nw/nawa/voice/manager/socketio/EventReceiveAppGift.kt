/*
 * Wraps one ReceiveGiftEntity as a LiveEvent so it can travel over the event bus.
 */
package com.nw.nawa.voice.manager.socketio

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity

@Keep
data class EventReceiveAppGift(val receiveGift: ReceiveGiftEntity) : LiveEvent
