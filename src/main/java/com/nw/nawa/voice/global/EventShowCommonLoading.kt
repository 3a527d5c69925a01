/*
 * LiveEvent carrying one flag, isCancelTouchOutSide, which defaults to true when omitted.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventShowCommonLoading(val isCancelTouchOutSide: Boolean = true) : LiveEvent
