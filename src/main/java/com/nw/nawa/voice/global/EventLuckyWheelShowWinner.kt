/*
 * Event carrying a LuckyWheelEntity, and it is distinguished from join or run only by its class.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity

@Keep
data class EventLuckyWheelShowWinner(val data: LuckyWheelEntity) : LiveEvent
