/*
 * Event carrying two independent flags, follow state and join state, posted together.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventFollowOrJoinMemberStatusChange(
    val isFollowed: Boolean,
    val isJoined: Boolean
) : LiveEvent
