/*
 * Event wrapping a non-null LuckyWheelEntity, posted through the LiveEventBus library as a
 * LiveEvent.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity

@Keep
data class EventRoomUpdateWheelStatus(val data: LuckyWheelEntity) : LiveEvent
