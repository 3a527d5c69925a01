/*
 * Same shape as the load-more event, kept as a separate type so bus observers can tell them apart.
 */
package com.nw.nawa.voice.business.visitor.event

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.visitor.entity.VisitorEntity

@Keep
data class EventVisitorRefresh(val entity: List<VisitorEntity>, val hasMore: Boolean) : LiveEvent
