package com.pridera.other.agora

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

/** Voice volume of one speaker (uid 0 is the local user), posted by the Agora event handler. */
@Keep
data class EventVolume(val uid: Int, val volume: Int) : LiveEvent
