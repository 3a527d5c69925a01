/*
 * Event pairing a gift id with its integer purse amount.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventUpdateGiftPackage(val giftId: Int, val giftPurseAmount: Int): LiveEvent
