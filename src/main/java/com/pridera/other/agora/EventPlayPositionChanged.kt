package com.pridera.other.agora

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

/** Position, in ms, of the audio mixing (music) that is playing. */
@Keep
data class EventPlayPositionChanged(val position: Long) : LiveEvent
