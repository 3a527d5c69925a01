/*
 * LiveEventBus event carrying the uid of the user to chat with.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventGo2Chat(
    val uid: Int,
) : LiveEvent
