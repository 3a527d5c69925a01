package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

// 打开VIP特权 vipLevel=vip等级
@Keep
data class EventOpenVipF(var vipLevel: Int) : LiveEvent
