/*
 * Carries a mutable list of UpgradeLevelEntity as a LiveEvent, so every receiver shares that list.
 */
package com.nw.nawa.voice.manager.socketio

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.gift.level.entity.UpgradeLevelEntity

@Keep
data class EventDownLevelChange(val list: MutableList<UpgradeLevelEntity>) : LiveEvent
