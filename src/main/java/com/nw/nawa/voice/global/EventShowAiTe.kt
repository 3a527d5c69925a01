package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

// 显示艾特
@Keep
data class EventShowAiTe(val nick: String) : LiveEvent
