/*
 * Wraps a single UpgradeLevelEntity as a LiveEvent so it can travel over the event bus.
 */
package com.nw.nawa.voice.manager.socketio

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.gift.level.entity.UpgradeLevelEntity

@Keep
data class EventAppUpgradeBanner(val data: UpgradeLevelEntity) : LiveEvent
