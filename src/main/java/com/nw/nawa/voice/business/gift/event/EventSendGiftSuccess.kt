/*
 * Wraps one SendGiftSuccessEntity as a LiveEvent so it can be posted through LiveEventBus.
 */
package com.nw.nawa.voice.business.gift.event

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.gift.content.entity.SendGiftSuccessEntity

@Keep
data class EventSendGiftSuccess(
    val data: SendGiftSuccessEntity
) : LiveEvent
