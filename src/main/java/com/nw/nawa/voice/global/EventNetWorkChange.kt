/*
 * Event reporting connectivity, where connectName stays null unless the sender supplies one.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventNetWorkChange(
    val isConnect: Boolean,
    val connectName: String? = null
) : LiveEvent
