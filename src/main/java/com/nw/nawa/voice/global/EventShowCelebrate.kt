package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

// 显示庆祝动画
@Keep
data class EventShowCelebrate(var leftTime: Long) : LiveEvent // 剩余时间
