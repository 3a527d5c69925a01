/*
 * Event pairing an integer role type with the target uid.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventRoomUpdateRoleType(val roleType: Int, val targetUid: Int) : LiveEvent
