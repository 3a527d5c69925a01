/*
 * LiveEventBus event pairing a gift id with a customLevel value.
 */
package com.nw.nawa.voice.business.gift.event

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventUpdateCustomLevel(
    val giftId: Int,
    val customLevel: Int
) : LiveEvent
