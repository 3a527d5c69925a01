/*
 * Event that carries a list of fighter prize entities over LiveEventBus, and @Keep shields it from
 * shrinking.
 */
package com.nw.nawa.voice.business.room.fighter.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.fighter.entity.FighterPrizeEntity

@Keep
data class EventShowFighterPrize(val list: List<FighterPrizeEntity>) : LiveEvent
