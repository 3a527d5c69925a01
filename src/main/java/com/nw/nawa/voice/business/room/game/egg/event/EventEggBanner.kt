/*
 * Wraps an EggBannerEntity as a LiveEvent so it can travel through LiveEventBus.
 */
package com.nw.nawa.voice.business.room.game.egg.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.game.egg.entity.EggBannerEntity

@Keep
data class EventEggBanner(val eggEntity: EggBannerEntity) : LiveEvent
