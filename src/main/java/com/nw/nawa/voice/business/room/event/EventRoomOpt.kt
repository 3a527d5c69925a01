/*
 * Event carrying a target user's uid and role type for a room operation.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventRoomOpt(val targetUid: Int, val targetRoleType: Int) : LiveEvent
