/*
 * LiveEventBus event carrying one type string to its subscribers.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventClearBanner(
    val type: String,
) : LiveEvent
