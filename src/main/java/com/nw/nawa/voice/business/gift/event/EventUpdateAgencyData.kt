/*
 * LiveEventBus event whose only payload is an AgencyGiftLevelEntity, passed to observers of this
 * type.
 */
package com.nw.nawa.voice.business.gift.event

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.gift.level.entity.AgencyGiftLevelEntity

@Keep
data class EventUpdateAgencyData(
    val data: AgencyGiftLevelEntity
) : LiveEvent
