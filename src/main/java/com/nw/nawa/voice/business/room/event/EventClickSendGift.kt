/*
 * Carries the gift entity the user chose to send, posted as a LiveEvent.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.gift.entity.GiftEntity

@Keep
data class EventClickSendGift(val giftRes: GiftEntity) : LiveEvent
