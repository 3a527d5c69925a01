/*
 * LiveEventBus event carrying the times value as an unparsed String.
 */
package com.nw.nawa.voice.business.room.game.expand_bean.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventExpandBeanTimes(
    val times: String,
) : LiveEvent
