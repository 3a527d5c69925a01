/*
 * LiveEventBus event carrying a chosen option, a data position, and the target user's id and
 * nullable name.
 */
package com.nw.nawa.voice.business.room.seat.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.entity.OptionEntity

@Keep
data class EventRoomCheckSelectOption(
    val option: OptionEntity,
    val dataPos: Int,
    val targetUid: Int,
    val targetName: String?
) : LiveEvent
