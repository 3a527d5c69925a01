package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

// 显示周年动画
@Keep
data class EventShowAnniversary(var leftTime: Long) : LiveEvent // 剩余时间
