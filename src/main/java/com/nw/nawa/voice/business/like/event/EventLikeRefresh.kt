/*
 * Carries a refreshed list of visitor entries and whether more remain, as a bus event.
 */
package com.nw.nawa.voice.business.like.event

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.visitor.entity.VisitorEntity

@Keep
data class EventLikeRefresh(
    val entity: List<VisitorEntity>,
    val hasMore: Boolean
) : LiveEvent
