package com.nw.nawa.voice.business.room.lucky_bag

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToInfo

/**
 * Same payload as EventValnoToExp; only the event type tells them apart.
 */
@Keep
data class EventValnoTo(
    val bagInfo: ValnoToInfo,
) : LiveEvent
