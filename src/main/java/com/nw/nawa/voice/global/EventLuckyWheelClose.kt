/*
 * Event wrapping a LuckyWheelOverEntity, and @Keep stops code shrinking from removing or renaming
 * this class.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelOverEntity

@Keep
data class EventLuckyWheelClose( val data: LuckyWheelOverEntity) : LiveEvent
