/*
 * Carries the emoji resource the user clicked as a LiveEventBus event.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.entity.EmojiResEntity

@Keep
data class EventClickEmoji(val emojiRes: EmojiResEntity) : LiveEvent
