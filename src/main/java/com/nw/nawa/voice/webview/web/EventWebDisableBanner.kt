/*
 * LiveEventBus event whose single flag says whether the banner is disabled.
 */
package com.nw.nawa.voice.webview.web

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventWebDisableBanner(val isDisable: Boolean) : LiveEvent
