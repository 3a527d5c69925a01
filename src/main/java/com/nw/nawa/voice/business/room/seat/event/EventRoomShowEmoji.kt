/*
 * LiveEventBus event naming an emoji for one uid, whose resource URL, resource entity and result
 * list may be null.
 */
package com.nw.nawa.voice.business.room.seat.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.entity.EmojiResEntity

@Keep
data class EventRoomShowEmoji(
    val uid: Int,
    val resourceUrl: String?,
    val res: EmojiResEntity?,
    val result: List<Int>?
) : LiveEvent
