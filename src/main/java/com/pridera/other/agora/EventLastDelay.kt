package com.pridera.other.agora

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

/** Last-mile network delay, in ms, from the Agora engine's statistics. */
@Keep
data class EventLastDelay(val lastDelay: Int) : LiveEvent
