/*
 * LiveEventBus event wrapping a non-null FighterPrizeMsgEntity for subscribers to read.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.fighter.entity.FighterPrizeMsgEntity

@Keep
data class EventFighterPrize(
    val entity: FighterPrizeMsgEntity,
) : LiveEvent
