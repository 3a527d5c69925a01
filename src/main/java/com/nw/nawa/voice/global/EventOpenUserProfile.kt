package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

// 打开用户资料
@Keep
data class EventOpenUserProfile(val uid: Int) : LiveEvent
