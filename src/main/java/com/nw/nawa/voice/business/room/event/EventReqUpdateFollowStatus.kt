/*
 * Event requesting that the follow status be updated to the given value.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventReqUpdateFollowStatus(val isFollowed: Boolean) : LiveEvent
