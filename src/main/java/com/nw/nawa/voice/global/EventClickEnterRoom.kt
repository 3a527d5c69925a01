/*
 * LiveEventBus event carrying the roomUid of a clicked room.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventClickEnterRoom(
    val roomUid: Int,
) : LiveEvent
