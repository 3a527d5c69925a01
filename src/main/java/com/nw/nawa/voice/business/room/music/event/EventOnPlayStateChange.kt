/*
 * Carries a single integer play state as a LiveEventBus event.
 */
package com.nw.nawa.voice.business.room.music.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventOnPlayStateChange(val state: Int) : LiveEvent
