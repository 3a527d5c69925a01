/*
 * A LiveEventBus event that carries one flag; Keep stops shrinkers renaming it.
 */
package com.nw.nawa.voice.business.room.ludo.entity

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventLudoUIClose(val fromMiniClick: Boolean) : LiveEvent
