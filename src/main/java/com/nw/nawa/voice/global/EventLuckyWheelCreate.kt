/*
 * Posts a LuckyWheelEntity payload, and as a data class it compares by that payload.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity

@Keep
data class EventLuckyWheelCreate( val data: LuckyWheelEntity) : LiveEvent
