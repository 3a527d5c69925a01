/*
 * Event wrapping a LuckyWheelOverEntity, so subscribers tell it apart from close and expire only
 * by class.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelOverEntity

@Keep
data class EventLuckyWheelOver( val data: LuckyWheelOverEntity) : LiveEvent
