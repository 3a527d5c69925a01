package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

// 打开应用排行榜
@Keep
data class EventOpenAppRank(val startPos: Int) : LiveEvent
