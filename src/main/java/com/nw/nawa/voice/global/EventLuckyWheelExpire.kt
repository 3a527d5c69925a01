/*
 * Event wrapping a LuckyWheelOverEntity, sharing its payload type with the close and over events.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelOverEntity

@Keep
data class EventLuckyWheelExpire( val data: LuckyWheelOverEntity) : LiveEvent
