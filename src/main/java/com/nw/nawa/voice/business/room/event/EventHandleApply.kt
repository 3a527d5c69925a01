/*
 * Event reporting a decision on an application: its number, the applicant's uid, and whether it
 * was agreed.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventHandleApply(
    val applyNo: Long,
    val applyUid: Int,
    val isAgree: Boolean
) : LiveEvent
