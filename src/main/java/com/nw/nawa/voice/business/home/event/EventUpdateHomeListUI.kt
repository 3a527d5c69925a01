/*
 * LiveEventBus event carrying a single isHorizontal flag to its subscribers.
 */
package com.nw.nawa.voice.business.home.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventUpdateHomeListUI(val isHorizontal : Boolean) : LiveEvent
