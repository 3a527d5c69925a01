/*
 * LiveEventBus event with a nullable action string and an optional payload that defaults to null.
 */
package com.nw.nawa.voice.webview.web

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventWeb(val action: String?, val data: Any? = null) : LiveEvent
