/*
 * LiveEventBus event wrapping a FighterOpenMsgEntity that may be null and defaults to null.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.fighter.entity.FighterOpenMsgEntity

@Keep
data class EventFighterOpen(
    val entity: FighterOpenMsgEntity? = null,
) : LiveEvent
