/*
 * Wraps a list of visitor entries and a hasMore flag as a LiveEvent posted on LiveEventBus.
 */
package com.nw.nawa.voice.business.visitor.event

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.visitor.entity.VisitorEntity

@Keep
data class EventVisitorLoadMore(val entity: List<VisitorEntity>, val hasMore: Boolean) : LiveEvent
