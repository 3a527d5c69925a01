package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelMemberEntity

// 显示幸运转盘中奖横幅
@Keep
data class EventShowLuckyWheelBanner(val data: LuckyWheelMemberEntity) : LiveEvent
