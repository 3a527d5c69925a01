package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

// 打开入会身份
@Keep
data class EventOpenFamilyApply(val familyId: Int) : LiveEvent
