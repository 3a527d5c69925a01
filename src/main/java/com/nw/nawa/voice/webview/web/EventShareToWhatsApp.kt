/*
 * LiveEventBus event carrying a share URL, which may be null.
 */
package com.nw.nawa.voice.webview.web

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventShareToWhatsApp(val shareUrl: String?) : LiveEvent
