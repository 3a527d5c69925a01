package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

// 打开链接
@Keep
data class EventOpenLink(val skipUrl: String?) : LiveEvent
