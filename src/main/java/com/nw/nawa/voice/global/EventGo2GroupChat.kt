/*
 * LiveEventBus event carrying a teamId plus family title, id and owner id.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventGo2GroupChat(
    val teamId: String,
    val familyTitle: String,
    val familyId: Int,
    val familyOwnerId: Int,
) : LiveEvent
