/*
 * LiveEventBus event wrapping a non-null FighterUpdateMsgEntity for subscribers to read.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.fighter.entity.FighterUpdateMsgEntity

@Keep
data class EventFighterUpdate(
    val entity: FighterUpdateMsgEntity,
) : LiveEvent
