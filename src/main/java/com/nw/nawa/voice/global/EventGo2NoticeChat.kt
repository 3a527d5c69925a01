/*
 * LiveEventBus event carrying an Int noticeType to its subscribers.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventGo2NoticeChat(
    val noticeType: Int,
) : LiveEvent
