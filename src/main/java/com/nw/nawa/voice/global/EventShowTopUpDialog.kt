/*
 * Bus event asking for a top-up dialog, optionally showing the remaining coin count.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventShowTopUpDialog(val isShowRemain: Boolean = false,
                                val remainCoin: Long = 0) : LiveEvent
