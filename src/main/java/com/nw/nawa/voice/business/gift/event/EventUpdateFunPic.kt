/*
 * LiveEventBus event delivering one UpgradeLevelEntity to observers registered for this event
 * type.
 */
package com.nw.nawa.voice.business.gift.event

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.gift.level.entity.UpgradeLevelEntity

@Keep
data class EventUpdateFunPic(
    val data: UpgradeLevelEntity
) : LiveEvent
