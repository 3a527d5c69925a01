package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

// 打开SVIP排行榜
@Keep
data class EventOpenSvipRank(val year: String?) : LiveEvent
