/*
 * LiveEventBus event carrying a roomUid as an Int to subscribers.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventEnterRoom(
    val roomUid: Int,
) : LiveEvent
