/*
 * Posts a LuckyWheelEntity, the same payload type used by the create, run and winner events.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity

@Keep
data class EventLuckyWheelJoin(val data: LuckyWheelEntity) : LiveEvent
