/*
 * Event posted on the LiveEventBus that carries a chosen medal item together with its tab id.
 */
package com.nw.nawa.voice.business.medal

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.medal.entity.BadgeMedalEntity

@Keep
data class EventChangeMedalItemSelect(
    val itemData: BadgeMedalEntity,
    val tabId: Int
) : LiveEvent
