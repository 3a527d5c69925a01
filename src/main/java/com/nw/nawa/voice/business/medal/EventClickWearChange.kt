/*
 * LiveEvent that carries a single isFromTitle flag to whoever observes it.
 */
package com.nw.nawa.voice.business.medal

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventClickWearChange(
    val isFromTitle: Boolean
) : LiveEvent
