/*
 * Carries a GiftCpFirstEntity through LiveEventBus as a LiveEvent kept intact by @Keep.
 */
package com.nw.nawa.voice.manager.socketio

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.gift.level.entity.GiftCpFirstEntity

@Keep
data class EventUpdateCpExp(val data: GiftCpFirstEntity) : LiveEvent
