/*
 * LiveEventBus event telling subscribers whether the app is on foreground.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventForegroundChange(
    val isOnForeground: Boolean,
) : LiveEvent
