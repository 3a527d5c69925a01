package com.nw.nawa.voice.business.room.lucky_bag

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToInfo

/**
 * Same ValnoToInfo payload as EventValnoTo, posted as a distinct event type.
 */
@Keep
data class EventValnoToExp(
    val bagInfo: ValnoToInfo,
) : LiveEvent
