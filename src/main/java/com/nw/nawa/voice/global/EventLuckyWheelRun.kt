/*
 * Posts a LuckyWheelEntity, and equality and copy come from the data class.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity

@Keep
data class EventLuckyWheelRun(val data: LuckyWheelEntity) : LiveEvent
