/*
 * Carries a VipLevelUpEntity as a LiveEventBus event, kept by @Keep through code shrinking.
 */
package com.nw.nawa.voice.manager.socketio

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.manager.socketio.entity.VipLevelUpEntity

@Keep
data class EventVipLevelUp(val data: VipLevelUpEntity) : LiveEvent
